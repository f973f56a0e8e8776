package io.realm;

/* Stand-in for Realm's base class of stored models: a stored ("managed") object knows its store. */
public abstract class RealmObject {

    transient Realm.Store store;

    /** Removes this object from the store it was saved in; an unsaved object is left as it is. */
    public final void deleteFromRealm() {
        if (store != null) store.delete(this);
    }
}
