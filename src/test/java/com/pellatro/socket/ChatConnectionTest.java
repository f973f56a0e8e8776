package com.pellatro.socket;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.ext.AppStateExtensionsKt;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Arrays;
import java.util.Collections;

/** The signed-in session's websocket: connect and log in, heartbeat, reconnect, stop on log out. */
@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {

    private static final int ANNA = 101;

    @Rule
    public final BackendServer server = new BackendServer();

    @Before
    public void signedInClient() {
        new SharedPrefManager(context()).setAuthToken("token-anna");
    }

    /** The app started from the launcher, its session's socket logged in. */
    private Activity connected() throws Exception {
        Activity splash = launch();
        waitUntil(() -> server.socket().actions(ANNA).contains("getState"));
        return splash;
    }

    @Test
    public void theStoredSessionConnectsAndLogsIn() throws Exception {
        connected();

        assertEquals(Arrays.asList("userLogin", "getState"), server.socket().actions(ANNA));
        assertTrue(server.socket().frames(ANNA).get(0).contains("\"user_id\":101"));
    }

    @Test
    public void theServersPingGetsAPong() throws Exception {
        connected();

        assertTrue(server.socket().ping(ANNA));
        waitUntil(() -> server.socket().actions(ANNA).contains("pong"));
    }

    @Test
    public void aDroppedConnectionLogsInAgain() throws Exception {
        connected();

        server.socket().drop(ANNA);
        waitUntil(() -> Collections.frequency(server.socket().actions(ANNA), "userLogin") == 2);
        assertTrue(server.socket().isOpen(ANNA));
    }

    @Test
    public void logOutFromTheMenuClosesTheConnection() throws Exception {
        Activity splash = connected();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_logout) != null);

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitUntil(() -> !server.socket().isOpen(ANNA));
        assertEquals(1, Collections.frequency(server.socket().actions(ANNA), "userLogin"));
    }

    @Test
    public void aSignInOnAnotherDeviceLogsTheAppOut() throws Exception {
        connected();

        // The same account signs in elsewhere: the server ends this session through its socket.
        String login = "{\"email\":\"anna@example.com\",\"password\":\"secret1\",\"captcha_response\":\"stand-in-token:login\"}";
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/login")
                .post(RequestBody.create(login, MediaType.get("application/json"))).build()).execute().close();

        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(ZodiacApplication.get()).getNextStartedActivity()) != null
                && SignInActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertTrue(AppStateExtensionsKt.isGuest(ZodiacApplication.get().stateHolder));
        assertEquals(null, SharedPreferenceHelper.getAuthToken(context()));
        waitUntil(() -> !server.socket().isOpen(ANNA));
    }
}
