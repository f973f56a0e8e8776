/*
 * Feeds error answers straight into the app's error entry point, each parsed from JSON as the
 * server would send it, and checks which screen follows. Code 5 replaces the stored session
 * through a fresh auto-login and then reopens the main screen. Code 15 opens sign-in as a new
 * task, 18 opens the phone screen, and 24 opens the full-screen mandatory sign-up with the
 * server's popup. An answer that carries a message opens the message screen and makes no
 * auto-login request.
 */
package com.pellatro.domain.legacy;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.pellatro.ZodiacApplication;
import com.pellatro.activity.ResponseMessageActivity;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.auth.MandatorySignUpErrorResponse;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Where an error answer leads: every Call error reaches ZodiacApplication.onError, which hands it to
 * the UseCaseErrorHandler that Hilt built for the app.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCaseErrorHandlerTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /** An error answer as the app's Gson reads it from the server. */
    private static void serverAnswers(String json) {
        // Calling onError directly skips the network for the error itself, while BackendServer
        // still answers the requests the handler makes afterwards, such as auto-login.
        ZodiacApplication.get().onError(new Gson().fromJson(json, BaseResponse.class));
    }

    /** The next screen the app opened; screens opened before it are skipped. */
    private static Intent opened(Class<?> screen) throws InterruptedException {
        Application app = (Application) context();
        Intent[] found = new Intent[1];
        // Each pass drains every started intent and discards the ones for other screens, so later
        // calls never see screens that were skipped here.
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void code5ClearsTheSessionAndLogsInAgain() throws Exception {
        // The old token is stored first so the test can prove that it was replaced.
        new SharedPrefManager(context()).setAuthToken("token-anna");

        serverAnswers("{\"status\":false,\"error_code\":5,\"error_msg\":\"Your session has expired.\"}");

        Intent main = opened(MainActivity.class);
        // The main screen is reached through this update action, not through a plain launch.
        assertEquals("com.pellatro.action.ACTION_UPDATE_MAIN", main.getAction());
        // get() throws if no auto-login request was made, which fails the test. The new request
        // must not carry the old token.
        String autoLogin = server.requests().stream().filter(r -> r.startsWith("auto-login ")).findFirst().get();
        assertFalse(autoLogin.contains("token-anna"));
        // The token that auto-login returned must now be stored. It must be non-null, non-empty
        // and different from the old one.
        String token = SharedPreferenceHelper.getAuthToken(context());
        assertNotNull(token);
        assertFalse(token.isEmpty() || token.equals("token-anna"));
    }

    @Test
    public void code15OpensSignInInANewTask() throws Exception {
        serverAnswers("{\"status\":false,\"error_code\":15,\"error_msg\":\"Please sign in\"}");

        Intent signIn = opened(SignInActivity.class);
        // The flags must match exactly, so any extra flag also fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
    }

    @Test
    public void code18OpensThePhoneScreen() throws Exception {
        serverAnswers("{\"status\":false,\"error_code\":18,\"error_msg\":\"Please verify your phone\"}");

        assertNotNull(opened(PhoneActivity.class));
    }

    @Test
    public void code24OpensTheMandatorySignUpWithTheServersPopup() throws Exception {
        // The popup nests a header with a title and themed image URLs. Empty URLs and an empty
        // feature list are enough for it to parse and travel as an extra.
        serverAnswers("{\"status\":false,\"error_code\":24,\"error_msg\":\"An account is required\","
                + "\"popup\":{\"header\":{\"title\":\"Create a free account to go on\","
                + "\"theme\":{\"dark\":{\"image_url\":\"\"},\"light\":{\"image_url\":\"\"}}},"
                + "\"already_has_account\":false,\"features\":[]}}");

        Intent fullScreen = opened(FullScreenActivity.class);
        assertEquals(FullScreenActivity.ScreenType.MandatorySignUp,
                fullScreen.getSerializableExtra(FullScreenActivity.KEY_SCREEN_TYPE));
        // The parsed popup travels under the "data" extra.
        MandatorySignUpErrorResponse popup = fullScreen.getParcelableExtra("data");
        assertEquals("Create a free account to go on", popup.getHeader().getTitle());
    }

    @Test
    public void aMessageIsShownWhateverTheCode() throws Exception {
        serverAnswers("{\"status\":false,\"error_code\":1,\"error_msg\":\"Declined\","
                + "\"message\":\"Your card was declined\",\"button\":\"Try again\"}");

        Intent message = opened(ResponseMessageActivity.class);
        assertEquals("Your card was declined", message.getStringExtra("com.pellatro.extras.EXTRA_MESSAGE"));
        assertEquals("Try again", message.getStringExtra("com.pellatro.extras.EXTRA_BUTTON"));
        // With a message and code 1, only the message screen opens and no auto-login request is
        // made.
        assertNull(server.requests().stream().filter(r -> r.startsWith("auto-login ")).findFirst().orElse(null));
    }
}
