package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, whose token comes
 * from Google's servers, out of reach here): only the members the app calls. The token is a
 * random one, the same for the whole run of the app; no message ever arrives.
 */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private final String token = "local-push-token-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
