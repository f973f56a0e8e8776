/*
 * Stores search suggestions in Realm as query text plus a timestamp. save keeps at most the ten
 * most recent entries, and getSuggestions returns them ordered by time.
 */
package com.pellatro.database;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmResults;

public class SuggestionDao {
    public RealmResults<Suggestion> getSuggestions(){
        // Sorted ascending by time, so index 0 is the oldest entry. The default Realm instance
        // opened here is not closed by this method.
        return Realm.getDefaultInstance().where(Suggestion.class)
                .findAll()
                .sort("time");
    }
    public void save(String text, long time){
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    RealmResults<Suggestion> suggestions = getSuggestions();
                    // Removes the oldest entries until fewer than ten remain, so the list never
                    // exceeds ten after the insert. For example, 10 stored means 1 deleted,
                    // leaving 9 plus the new one: 10.
                    while (suggestions.size() >= 10){
                        suggestions.deleteFirstFromRealm();
                    }
                    Suggestion suggestion = new Suggestion();
                    suggestion.setQuery(text);
                    suggestion.setTime(time);
                    realm.copyToRealm(suggestion);
                }
            });
        }finally {
            if (realm != null)
                realm.close();
        }
    }
}
