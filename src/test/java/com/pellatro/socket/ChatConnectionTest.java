/*
 * Robolectric tests run the signed-in app against the BackendServer rule, which keeps the socket
 * frames and actions of each user and each HTTP request it gets. Before each test a stored token
 * makes the launch take the signed-in path. connected() launches the app and waits for the socket
 * login, and mainScreen() builds on it by opening the activity the splash started. Each test then
 * drives one socket behaviour: login, ping, reconnect, a pushed balance, log out, or a sign-in
 * elsewhere. Tests play another client by posting straight to the server with OkHttp.
 */
package com.pellatro.socket;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.ext.AppStateExtensionsKt;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.balance.BalanceFragment;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/** The signed-in session's websocket: connect and log in, heartbeat, reconnect, stop on log out. */
@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {

    /**
     * Server user id behind token-anna: socket actions and frames are looked up by it, and the
     * first login frame must carry it.
     */
    private static final int ANNA = 101;

    /**
     * A fresh server per test, so each test's action lists start empty.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    @Before
    public void signedInClient() {
        // With a token stored, the launch logs in as this user instead of opening a guest session.
        new SharedPrefManager(context()).setAuthToken("token-anna");
    }

    /** The app started from the launcher, its session's socket logged in. */
    private Activity connected() throws Exception {
        Activity splash = launch();
        // getState follows userLogin, so seeing it means the login went through.
        waitUntil(() -> server.socket().actions(ANNA).contains("getState"));
        return splash;
    }

    @Test
    public void theStoredSessionConnectsAndLogsIn() throws Exception {
        connected();

        // Exact list and order: the login comes first and nothing else is sent before the test
        // checks.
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
        // A count of 2 is the first login plus the one after the drop.
        waitUntil(() -> Collections.frequency(server.socket().actions(ANNA), "userLogin") == 2);
        assertTrue(server.socket().isOpen(ANNA));
    }

    /** The main screen the connected app opened, its menu loaded. */
    private MainActivity mainScreen() throws Exception {
        Activity splash = connected();
        Intent[] next = new Intent[1];
        // A lambda can't assign a local, so the one-slot array carries the intent out;
        // getNextStartedActivity consumes it.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The log-out item stands for the drawer menu having loaded.
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_logout) != null);
        return main;
    }

    private long balanceRequests() {
        // The trailing space matches only this path, since the server records each request as the
        // path, a space, and then the body.
        return server.requests().stream().filter(r -> r.startsWith("get-balance ")).count();
    }

    private static void post(String path, String body) throws Exception {
        // Sent outside the app, as another device would; the response is closed at once because
        // only the server's side effect matters.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/" + path)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
    }

    @Test
    public void aPaymentInAnotherSessionReachesTheOpenBalance() throws Exception {
        MainActivity main = mainScreen();
        // Baseline count, so the tab's own get-balance can be told apart from earlier ones.
        long balanceRequests = balanceRequests();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).getMenu().performIdentifierAction(R.id.nav_balance, 0);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        Fragment[] tab = new Fragment[1];
        waitUntil(() -> (tab[0] = host.getChildFragmentManager().getPrimaryNavigationFragment()) instanceof BalanceFragment
                && tab[0].getView() != null);
        TextView balance = tab[0].requireView().findViewById(R.id.tvBalance);
        waitUntil(() -> "$0.00".contentEquals(balance.getText()));
        // The tab's own get-balance is let land first: an answer sent before the payment that lands
        // after the push puts the old balance back. Every value the tab shows is kept.
        waitUntil(() -> balanceRequests() > balanceRequests);
        long settled = System.currentTimeMillis() + 500;
        // A further 500 ms lets that request's answer reach the view before values are recorded.
        waitUntil(() -> System.currentTimeMillis() > settled);
        List<String> shown = new CopyOnWriteArrayList<>();
        // Attached only now, so shown holds just the values set after the payment; the list is
        // concurrent because the waiting reads it while the listener adds to it.
        TextViewKt.doAfterTextChanged(balance, text -> {
            shown.add(String.valueOf(text));
            return Unit.INSTANCE;
        });

        // Anna pays $100 on another device: the server pushes the new balance to this session.
        server.authorisePayments();
        post("payments", "{\"auth\":\"token-anna\",\"data\":{\"paymentMethod\":{\"type\":\"scheme\","
                + "\"encryptedCardNumber\":\"test_4111111111111111\",\"encryptedSecurityCode\":\"test_737\"},"
                + "\"amount\":{\"value\":10000,\"currency\":\"USD\"}}}");
        // Read back from the server: 10000 in value is $100 on top of the $0.00 the tab showed, so
        // 100 or more.
        float pushed = server.user(ANNA).get("balance").getAsFloat();
        assertTrue(pushed >= 100f);
        // For example, 100.0 formats as "$100.00"; contains rather than the last value, since a
        // later answer could overwrite it.
        waitUntil(() -> shown.contains(String.format(java.util.Locale.US, "$%.2f", pushed)));
    }

    @Test
    public void logOutFromTheMenuClosesTheConnection() throws Exception {
        MainActivity main = mainScreen();
        NavigationView drawer = main.findViewById(R.id.navigation_view);

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitUntil(() -> !server.socket().isOpen(ANNA));
        // Still one userLogin: closing on log out must not reconnect and log in again.
        assertEquals(1, Collections.frequency(server.socket().actions(ANNA), "userLogin"));
    }

    @Test
    public void aSignInOnAnotherDeviceLogsTheAppOut() throws Exception {
        connected();

        // The same account signs in elsewhere: the server ends this session through its socket.
        post("login", "{\"email\":\"anna@example.com\",\"password\":\"secret1\",\"captcha_response\":\"stand-in-token:login\"}");

        Intent[] next = new Intent[1];
        // The sign-in screen is started from the application, so it is read from the application's
        // shadow, skipping other started screens.
        waitUntil(() -> (next[0] = shadowOf(ZodiacApplication.get()).getNextStartedActivity()) != null
                && SignInActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // The guest state is saved on IO, apart from the screen change.
        waitUntil(() -> AppStateExtensionsKt.isGuest(ZodiacApplication.get().stateHolder));
        // The stored token is cleared along with the guest state.
        assertEquals(null, SharedPreferenceHelper.getAuthToken(context()));
        waitUntil(() -> !server.socket().isOpen(ANNA));
    }
}
