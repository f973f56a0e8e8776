package com.pellatro.ui.authorization.login;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.ui.auth.activity.AuthRequestData;
import com.pellatro.ui.auth.activity.AuthResultContract;

/**
 * The sign-in screen the session's end opens (server code 15, socket logout): it runs the app's
 * sign-in flow (AuthActivity) and closes when that flow ends.
 */
public class SignInActivity extends AppCompatActivity {

    private final ActivityResultLauncher<AuthRequestData> signIn =
            registerForActivityResult(new AuthResultContract(), result -> finish());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            signIn.launch(AuthRequestData.Companion.forResult(null));
        }
    }
}
