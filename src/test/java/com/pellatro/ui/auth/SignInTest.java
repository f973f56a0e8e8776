/*
 * Drives the e-mail and password form of AuthActivity under Robolectric against the BackendServer
 * rule. Each request the server recorded is read as a string that starts with the endpoint name,
 * such as "login ". Each test opens the screen with a for-result request, types into the fields by
 * view id and taps sign-in. It then checks either the dialog the screen showed or what the server
 * received and the result the activity set.
 */
package com.pellatro.ui.auth;

import static com.pellatro.ui.auth.AuthTestSupport.dialogMessage;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.ui.auth.AuthTestSupport.type;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pellatro.AppTestSupport;
import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.auth.activity.AuthRequestData;
import com.pellatro.util.SharedPreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sign in with e-mail and password on the auth screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The rule field is created again for every test instance, so requests() holds only the calls
     * made during this test, and get(0) is the first of them.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        // forResult makes the screen end with a result, which the tests later read through
        // shadowOf(activity).getResultCode().
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        activity.findViewById(R.id.btnSignIn).performClick();

        assertEquals("Please enter your e-mail and password", dialogMessage());
        // An empty request list shows that the empty-field check runs before anything is sent to
        // the server.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        type(activity.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        type(activity.getWindow().getDecorView(), R.id.etPassword, "nope");
        activity.findViewById(R.id.btnSignIn).performClick();

        assertEquals("Wrong e-mail or password", dialogMessage());
        // The error text comes from the server's answer, so a login request must have been
        // recorded; get(0) throws if the list is empty.
        assertTrue(server.requests().get(0).startsWith("login "));
    }

    @Test
    public void rightPasswordStoresTheSessionAndReturnsOk() throws Exception {
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        type(activity.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        type(activity.getWindow().getDecorView(), R.id.etPassword, "secret1");
        activity.findViewById(R.id.btnSignIn).performClick();

        // Sign-in ends asynchronously, so the test polls isFinishing before reading the result
        // code; reading it earlier would race the request.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The session token is read back from shared preferences, so the token the server answered
        // with must have been stored.
        assertEquals("token-anna", SharedPreferenceHelper.getAuthToken(AppTestSupport.context()));
        String login = server.requests().get(0);
        // The first argument prints the whole recorded request if the check fails, and the captcha
        // field must be present in the login body.
        assertTrue(login, login.startsWith("login ") && login.contains("\"email\":\"anna@example.com\"")
                && login.contains("\"captcha_response\":\"stand-in-token:login\""));
    }

    @Test
    public void wrongPasswordAfterVisitingSignUpShowsOneErrorDialog() throws Exception {
        // Taps sign-up and then back, so that the later checks run on a sign-in form that was
        // shown again after a trip to sign-up.
        AuthActivity activity = open(AuthRequestData.Companion.forResult(null));
        activity.findViewById(R.id.btnSignUp).performClick();
        waitUntil(() -> activity.findViewById(R.id.etName) != null);
        activity.findViewById(R.id.btnBack).performClick();
        // The wait needs both conditions: the sign-up name field is gone and the sign-in button is
        // back, so the typed fields belong to the returned form.
        waitUntil(() -> activity.findViewById(R.id.etName) == null && activity.findViewById(R.id.btnSignIn) != null);

        type(activity.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        type(activity.getWindow().getDecorView(), R.id.etPassword, "nope");
        activity.findViewById(R.id.btnSignIn).performClick();

        assertEquals("Wrong e-mail or password", dialogMessage());
        // Exactly one shown dialog over the whole test, so the error must not appear more than
        // once after the round trip through sign-up.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
