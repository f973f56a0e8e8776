/*
 * Launches the launcher screen against BackendServer and checks how a start turns out in three
 * cases. A stored token that the backend knows shows the user's name, a token it refuses shows its
 * error text, and a guest state that is already stored goes straight to the main screen without
 * any auto-login request.
 */
package com.pellatro;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.ext.AppStateExtensionsKt;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.hilt.android.EntryPointAccessors;

/** The app's start: the launcher restores the stored session through the backend's auto-login. */
@RunWith(RobolectricTestRunner.class)
public class SplashAutoLoginTest {

    /**
     * Answers the app's calls and records each one as a string that starts with the endpoint name,
     * in order.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    private TextView startAndWait() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        TextView status = splash.findViewById(R.id.tvStatus);
        // The auto-login answer arrives from a network thread, so reading the status any earlier
        // would give an empty text.
        waitUntil(() -> status.getText().length() > 0);
        return status;
    }

    @Test
    public void knownTokenSignsTheUserBackIn() throws Exception {
        // The token is stored before launch so that the splash screen finds it when it starts.
        new SharedPrefManager(context()).setAuthToken("token-anna");

        assertEquals("Signed in as Anna", startAndWait().getText().toString());
        // The first recorded request has to be auto-login, with the stored token under "auth" at
        // the head of its JSON body.
        assertTrue(server.requests().get(0).startsWith("auto-login {\"auth\":\"token-anna\""));
    }

    @Test
    public void refusedTokenShowsTheServersError() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-unknown");

        assertEquals("Your session has expired. Please sign in again.", startAndWait().getText().toString());
    }

    @Test
    public void storedGuestStateGoesOnToTheMainScreen() throws Exception {
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        stateHolder.updateAppState(state -> AppState.guest());
        // The update is applied asynchronously. If the test launched before it showed, the splash
        // could still see a non-guest state and try auto-login.
        waitUntil(() -> AppStateExtensionsKt.isGuest(stateHolder));

        Activity splash = launch();
        // Peeking leaves the intent in the queue for the assertion below to take.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests().stream().noneMatch(request -> request.startsWith("auto-login")));
    }
}
