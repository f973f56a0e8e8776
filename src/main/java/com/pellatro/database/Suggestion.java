package com.pellatro.database;

import io.realm.RealmObject;

/**
 * A search text the user entered, stored by SuggestionDao with the time it was entered.
 */
public class Suggestion extends RealmObject {
    private String query;
    private long time;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
