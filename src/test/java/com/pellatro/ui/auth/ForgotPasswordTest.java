/*
 * Robolectric tests open the sign-in screen with no request data, type an e-mail and tap "Forgot
 * your password?". The BackendServer rule answers. For a known e-mail the app opens a message
 * screen with the server's text, and the test checks the recorded request and the OK button. For
 * an unknown one the app shows the server's error in a dialog.
 */
package com.pellatro.ui.auth;

import static com.pellatro.ui.auth.AuthTestSupport.dialogMessage;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.ui.auth.AuthTestSupport.type;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.activity.ResponseMessageActivity;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.activity.AuthRequestData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Forgot your password?" on the sign-in screen asks forgot-password for the typed e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void knownEmailGetsTheServersMessageScreen() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        type(activity.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        activity.findViewById(R.id.btnForgotPassword).performClick();

        // peek leaves the intent in place, so get can consume it once it exists.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResponseMessageActivity.class.getName(), message.getComponent().getClassName());
        ResponseMessageActivity screen = Robolectric.buildActivity(ResponseMessageActivity.class, message).setup().get();
        assertEquals("We sent a link to reset your password to anna@example.com",
                ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());
        // Index 0: forgot-password must be the first request, with the typed e-mail at the start
        // of its body.
        assertTrue(server.requests().get(0).startsWith("forgot-password {\"email\":\"anna@example.com\""));

        screen.findViewById(R.id.btnOk).performClick();
        // OK only closes the message screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownEmailShowsTheServersError() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        type(activity.getWindow().getDecorView(), R.id.etEmail, "nobody@example.com");
        activity.findViewById(R.id.btnForgotPassword).performClick();

        // dialogMessage waits for a dialog to show before reading its text.
        assertEquals("No account with this e-mail", dialogMessage());
    }
}
