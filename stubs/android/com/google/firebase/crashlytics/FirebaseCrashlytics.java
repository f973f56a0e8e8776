package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served here):
 * only the members the app calls. Nothing is sent anywhere: log lines and recorded exceptions are
 * printed to System.out and kept nowhere.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        System.out.println("Crashlytics: " + message);
    }

    public void recordException(Throwable throwable) {
        System.out.println("Crashlytics non-fatal: " + throwable);
    }
}
