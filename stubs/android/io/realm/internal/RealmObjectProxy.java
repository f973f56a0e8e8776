package io.realm.internal;

/* Stand-in for Realm's generated-proxy interface. The in-memory stand-in makes no proxy subclasses, so
   no object implements it; model constructors test for it as they do with the real library. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
