package io.realm;

/**
 * Stand-in for Realm's RealmObject (io.realm:realm-android-library, whose native part does not load
 * on this JVM): the base class of the app's Realm models, used here as plain unmanaged objects.
 */
public abstract class RealmObject {
}
