/*
 * Reads history items for display and flags single items as hidden, either locally or on the
 * server. The query returns live, asynchronously loaded results tied to a Realm the caller
 * supplies and keeps open. The two flag setters each queue an asynchronous write and hand
 * onSuccess to Realm so that it runs after the commit.
 */
package com.pellatro.database.history;

import com.pellatro.model.history.HistoryItem;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class HistoryItemDao {
    /**
     * The two arrays are matched by position. Status sorts ascending. Within equal status,
     * unreadCount sorts descending, so 5 unread comes before 2. Ties then fall to the larger
     * dateLastUpdate first.
     */
    private String[] sortFields = new String[]{"status", "unreadCount", "dateLastUpdate"};
    private Sort[] sortOrders = new Sort[]{Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING};

    public HistoryItemDao() {
    }

    public RealmResults<HistoryItem> getHistoryItemsByHiddenField(Realm realm, boolean hidden) {
        return realm.where(HistoryItem.class)
                .equalTo("isHidden", hidden)
                .sort(sortFields, sortOrders).findAllAsync();
    }

    /**
     * An unknown id changes nothing, and onSuccess still runs once the empty transaction commits.
     */
    public void saveHiddenOnServer(final int itemId, Realm.Transaction.OnSuccess onSuccess) {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    HistoryItem item = r.where(HistoryItem.class)
                            .equalTo("id", itemId)
                            .findFirst();

                    if (item != null) {
                        item.setHiddenOnServer(true);
                    }
                }
            }, onSuccess);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void saveIsHiddenOnClient(int itemId, Realm.Transaction.OnSuccess onSuccess) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    HistoryItem item = r.where(HistoryItem.class)
                            .equalTo("id", itemId)
                            .findFirst();

                    if (item != null) {
                        item.setHidden(true);
                    }
                }
            }, onSuccess);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

}
