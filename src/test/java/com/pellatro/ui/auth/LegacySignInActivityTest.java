/*
 * A Robolectric test builds the sign-in screen the session's end opens and reads the auth screen
 * it starts for a result. It signs in there against the BackendServer rule, then hands the auth
 * screen's result back. It checks that the sign-in screen finishes and that the first request the
 * server recorded was a login.
 */
package com.pellatro.ui.auth;

import static com.pellatro.ui.auth.AuthTestSupport.type;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.authorization.login.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The sign-in screen the session's end opens runs the auth flow and closes when it ends. */
@RunWith(RobolectricTestRunner.class)
public class LegacySignInActivityTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void signsInThroughTheAuthScreenAndCloses() throws Exception {
        SignInActivity legacy = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Setup alone starts the auth screen for a result, so no tap is needed.
        ShadowActivity.IntentForResult started = shadowOf(legacy).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), started.intent.getComponent().getClassName());

        AuthActivity auth = open(started.intent);
        type(auth.getWindow().getDecorView(), R.id.etEmail, "luna@example.com");
        type(auth.getWindow().getDecorView(), R.id.etPassword, "secret2");
        auth.findViewById(R.id.btnSignIn).performClick();
        waitUntil(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        // An empty intent replaces a null result so receiveResult gets one.
        shadowOf(legacy).receiveResult(started.intent, shadowOf(auth).getResultCode(),
                shadowOf(auth).getResultIntent() == null ? new Intent() : shadowOf(auth).getResultIntent());
        assertTrue(legacy.isFinishing());
        // Index 0: login is the first request, with nothing sent before it.
        assertTrue(server.requests().get(0).startsWith("login "));
    }
}
