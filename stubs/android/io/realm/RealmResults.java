package io.realm;

/* Stand-in for Realm's live results (see Realm): read again after each write, listeners told on the main looper. */

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm.Store store;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> items = new ArrayList<>();
    private volatile boolean loaded;

    RealmResults(Realm.Store store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
        store.track(this);
    }

    void reload(boolean notify) {
        items = query.run();
        loaded = true;
        if (notify) {
            for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /** The same results in ascending order of the field, as new live results. */
    public RealmResults<E> sort(String field) {
        // Unlike Realm, this sets the sort on the shared query, so the original results also take
        // the new order when next reloaded.
        return query.sort(field, Sort.ASCENDING).findAll();
    }

    public boolean deleteAllFromRealm() {
        for (E item : items) store.delete(item);
        boolean deleted = !items.isEmpty();
        items = new ArrayList<>();
        return deleted;
    }

    public boolean deleteFirstFromRealm() {
        if (items.isEmpty()) return false;
        store.delete(items.get(0));
        items = new ArrayList<>(items.subList(1, items.size()));
        return true;
    }
}
