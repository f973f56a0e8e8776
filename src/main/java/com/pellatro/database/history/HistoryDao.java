/*
 * Stores chat history in the default Realm: history list items, users and each user's messages.
 * Every public method opens a Realm, queues one asynchronous write transaction on it and closes
 * that Realm in a finally block, so the writes run later and the methods return nothing. Messages
 * are copied or updated into Realm before being linked to a User. A missing User row is created on
 * the fly. The list version of addToUser also posts a ChatHistorySavedEvent on the default
 * EventBus carrying an unmanaged, id-ordered copy of the user's messages.
 */
package com.pellatro.database.history;

import com.pellatro.model.history.HistoryItem;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.model.history.User;
import com.pellatro.util.events.chat.ChatHistorySavedEvent;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HistoryDao {

    /**
     * Boxes each int one by one because the Realm query's in() used below takes an Integer array.
     * An empty input gives an empty array.
     */
    private Integer[] toIntegerArray(int[] entities) {
        Integer[] integers = new Integer[entities.length];

        for (int i = 0; i < entities.length; i++) {
            integers[i] = entities[i];
        }

        return integers;
    }

    /**
     * Must run inside a write transaction. Each message is upserted by its primary key, and its
     * product box, when present, is upserted too and reattached to the managed copy. The returned
     * list holds the managed copies in input order.
     */
    private RealmList<HistoryMessage> copyMessagesToRealm(Realm realm, List<HistoryMessage> upMessages) {
        RealmList<HistoryMessage> copiedMessages = new RealmList<>();
        for (HistoryMessage hm :
                upMessages) {
            HistoryMessage message = realm.copyToRealmOrUpdate(hm);
            if (hm.getProductBox() != null) {
                message.setProductBox(realm.copyToRealmOrUpdate(hm.getProductBox()));
            }
            copiedMessages.add(message);
        }
        return copiedMessages;
    }

    /**
     * Links a single message to the user with the given id, copying or updating it first. Any
     * exception thrown while opening the Realm or queuing the transaction is printed rather than
     * propagated. Failures inside the asynchronous transaction itself are not caught here.
     */
    public void addToUser(HistoryMessage message, long userId) {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(transactionRealm -> {

                HistoryMessage copiedHistoryMessage = transactionRealm.copyToRealmOrUpdate(message);

                if (message.getProductBox() != null) {
                    copiedHistoryMessage.setProductBox(transactionRealm.copyToRealmOrUpdate(message.getProductBox()));
                }

                User user = transactionRealm.where(User.class).equalTo("id", userId).findFirst();

                if (user != null) {
                    // The duplicate check avoids linking the same message twice. After a new
                    // message is added, the whole list is reordered by ascending message id, so an
                    // appended id 2 lands between ids 1 and 3.
                    if (!user.getMessages().contains(copiedHistoryMessage)) {
                        user.getMessages().add(copiedHistoryMessage);
                        Collections.sort(user.getMessages(), (o1, o2) -> o1.getId().compareTo(o2.getId()));
                    }

                } else {

                    // With no stored user, a new one is created holding only this message, so no
                    // sort is needed.
                    user = new User();
                    user.setId(userId);
                    user.setMessages(new RealmList<>(copiedHistoryMessage));
                    transactionRealm.insertOrUpdate(user);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Upserts the given history items while keeping each stored item's local hidden flag. An item
     * not yet stored gets hidden set to false.
     */
    public void createOrUpdateHistoryItems(final List<HistoryItem> items) {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {

                    for (HistoryItem item : items) {
                        boolean isHidden = false;

                        HistoryItem oldItem = transactionRealm.where(HistoryItem.class).equalTo("id", item.getId()).findFirst();
                        if (oldItem != null) {
                            isHidden = oldItem.isHidden();
                        }

                        // The hidden value is applied to the managed copy returned by the upsert,
                        // because the incoming object's own flag would otherwise overwrite the
                        // stored one.
                        transactionRealm.copyToRealmOrUpdate(item).setHidden(isHidden);

                    }

                    //Need check hidden items that were banned
                    for (HistoryItem item : transactionRealm.where(HistoryItem.class).findAll()) {
                        // This pass scans every stored item, not only the ones just saved, so any
                        // banned item anywhere in the table is removed.
                        if (item.isBanned()) {
                            item.deleteFromRealm();
                        }
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Deletes every HistoryItem whose id is in the array. Ids with no matching row are ignored.
     */
    public void deleteHistoryItems(final int[] userIds) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {

                    RealmResults<HistoryItem> historyItems = transactionRealm.where(HistoryItem.class)
                            .in("id", toIntegerArray(userIds)).findAll();

                    historyItems.deleteAllFromRealm();
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Inserts the user or overwrites the stored one with the same primary key.
     */
    public void saveUser(final User user) {
        Realm realm = null;

        try {

            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    transactionRealm.insertOrUpdate(user);
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Clears the hidden flag on every history item whose userId matches, making them visible
     * again.
     */
    public void setChatShown(final long userId) {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {

                    RealmResults<HistoryItem> results = transactionRealm.where(HistoryItem.class)
                            .equalTo("userId", userId)
                            .findAll();

                    for (int i = 0; i < results.size(); i++) {
                        results.get(i).setHidden(false);
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Merges a batch of messages into the user's list, sorts it by id and publishes the result.
     * The event is posted from the background transaction thread before the transaction commits.
     */
    public void addToUser(final List<HistoryMessage> messages, final long userId) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {

                    RealmList<HistoryMessage> copiedMessages = copyMessagesToRealm(transactionRealm, messages);

                    User user = transactionRealm.where(User.class).equalTo("id", userId).findFirst();
                    if (user != null) {
                        // The LinkedHashSet keeps the existing order and then appends only the
                        // incoming messages it does not treat as equal. For example, stored ids
                        // [1, 3] plus incoming [3, 2] give [1, 3, 2] when the two id-3 messages
                        // compare equal, and the sort below turns that into [1, 2, 3].
                        Set<HistoryMessage> oldMessages = new LinkedHashSet<>(user.getMessages());
                        oldMessages.addAll(copiedMessages);

                        List<HistoryMessage> list = new ArrayList<>(oldMessages);
                        user.setMessages(new RealmList<>(list.toArray(new HistoryMessage[list.size()])));

                    } else {
                        user = new User();
                        user.setId(userId);
                        user.setMessages(copiedMessages);
                        user = transactionRealm.copyToRealmOrUpdate(user);
                    }

                    Collections.sort(user.getMessages(), new Comparator<HistoryMessage>() {
                        @Override
                        public int compare(HistoryMessage o1, HistoryMessage o2) {
                            return o1.getId().compareTo(o2.getId());
                        }
                    });

                    // The event carries a detached copy made with copyFromRealm, so subscribers on
                    // other threads can read it after this transaction's Realm is gone. No event
                    // is posted for an empty list.
                    if (user.getMessages().size() > 0) {
                        EventBus.getDefault().post(new ChatHistorySavedEvent(transactionRealm.copyFromRealm(user.getMessages())));
                    }
                }
            });

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
