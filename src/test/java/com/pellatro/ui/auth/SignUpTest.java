/*
 * Takes a new account from the sign-in screen's sign-up button through the registration form. It
 * checks the signup request body and the OK result, then opens a fresh AuthActivity and signs in
 * with the same e-mail and password. The second sign-in depends on the account made by the first
 * request, so both steps must use the same server rule within one test.
 */
package com.pellatro.ui.auth;

import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.ui.auth.AuthTestSupport.type;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.activity.AuthRequestData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign up from the sign-in screen's "no account"; the new account then signs in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void newAccountIsCreatedAndCanSignIn() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        activity.findViewById(R.id.btnSignUp).performClick();
        // The name field marks that the sign-up form has replaced the sign-in form, so typing can
        // start.
        waitUntil(() -> activity.findViewById(R.id.etName) != null);

        View root = activity.getWindow().getDecorView();
        type(root, R.id.etName, "Nora");
        type(root, R.id.etEmail, "nora@example.com");
        type(root, R.id.etPassword, "stars");
        // The btnSignUp id is clicked a second time, now on the sign-up form, to submit it.
        activity.findViewById(R.id.btnSignUp).performClick();

        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // get(0) is the signup request, because nothing was sent before this point in the test.
        String signUp = server.requests().get(0);
        assertTrue(signUp, signUp.startsWith("signup ") && signUp.contains("\"name\":\"Nora\"")
                && signUp.contains("\"email\":\"nora@example.com\""));

        // A second AuthActivity against the same server; its OK result shows the account created
        // above is accepted for sign-in.
        AuthActivity again = open(AuthRequestData.Companion.forResult(null));
        type(again.getWindow().getDecorView(), R.id.etEmail, "nora@example.com");
        type(again.getWindow().getDecorView(), R.id.etPassword, "stars");
        again.findViewById(R.id.btnSignIn).performClick();

        waitUntil(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
