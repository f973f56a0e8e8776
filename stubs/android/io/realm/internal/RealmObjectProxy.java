package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy, the interface of the managed copies Realm generates. No
 * such copy exists here, so model constructors never see one.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
