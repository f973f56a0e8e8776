package io.realm;

/* Stand-in for Realm's listener: told on the main looper after a committed write changed the results. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
