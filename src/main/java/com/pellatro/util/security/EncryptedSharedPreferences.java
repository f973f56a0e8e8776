package com.pellatro.util.security;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private store for secrets (the PIN): one preferences file, shared by every caller.
 */
public final class EncryptedSharedPreferences {

    private static final String FILE_NAME = "secure_prefs";

    private static volatile EncryptedSharedPreferences instance;

    private final SharedPreferences preferences;

    private EncryptedSharedPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static EncryptedSharedPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (EncryptedSharedPreferences.class) {
                if (instance == null) {
                    instance = new EncryptedSharedPreferences(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
