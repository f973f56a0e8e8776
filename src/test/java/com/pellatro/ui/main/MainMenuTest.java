/*
 * Checks, under Robolectric, that a signed-in client who reaches MainActivity from the launcher
 * gets the client drawer and that its items work. Each test signs the client in through
 * SharedPrefManager. mainScreen then follows the launcher's started intent into a built
 * MainActivity and waits for the drawer menu to fill in. Items are fired through
 * performIdentifierAction. Tabs are checked on the NavHostFragment's destination and primary
 * fragment, screens on the next started intent, and the transactions list also on the requests the
 * BackendServer rule recorded.
 */
package com.pellatro.ui.main;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.balance.BalanceFragment;
import com.pellatro.ui.coupon.list.CouponsFragment;
import com.pellatro.ui.settings.SettingsActivity;
import com.pellatro.ui.transactions.TransactionsActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts into the main screen; its menu follows the signed-in client and its items navigate. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * A fresh BackendServer runs for each test; its requests() list records each call as its name
     * followed by its JSON body, which is how the payments/list check reads it.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    @Before
    public void signedInClient() throws Exception {
        // Runs before every test, so the launcher treats the app as signed in; the same token is
        // expected later inside the payments/list request.
        new SharedPrefManager(context()).setAuthToken("token-anna");
    }

    /** The activity the given one starts next (it starts it from a network answer). */
    private static MainActivity mainScreen() throws Exception {
        // Robolectric records started activities without running them, so the launcher's intent is
        // read off and MainActivity is built from it by hand; setup() takes it through create,
        // start and resume.
        Intent main = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // The transactions item exists only once the client menu has been filled in, so waiting
        // for it keeps the tests from finding a partial drawer.
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_transactions) != null);
        return activity;
    }

    @Test
    public void clientMenuShowsAndItsItemsNavigate() throws Exception {
        MainActivity main = mainScreen();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        assertNotNull(drawer.getMenu().findItem(R.id.nav_coupons));
        assertNotNull(drawer.getMenu().findItem(R.id.nav_logout));
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        assertEquals(R.id.fragment_home, host.getNavController().getCurrentDestination().getId());

        // A tab: coupons replaces the home tab.
        drawer.getMenu().performIdentifierAction(R.id.nav_coupons, 0);
        // Navigation settles asynchronously, so the primary fragment is polled before the
        // destination is checked.
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CouponsFragment);
        assertEquals(R.id.fragment_coupons, host.getNavController().getCurrentDestination().getId());

        // A bottom tab: balance shows the top-up fragment.
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation_main);
        // The bottom item nav_balance leads to the fragment_top_up destination, so the item id and
        // the destination id differ here.
        bottom.getMenu().performIdentifierAction(R.id.nav_balance, 0);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BalanceFragment);
        assertEquals(R.id.fragment_top_up, host.getNavController().getCurrentDestination().getId());

        // A screen: settings opens the client's SettingsActivity.
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void transactionsListTheClientsPayments() throws Exception {
        MainActivity main = mainScreen();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_transactions, 0);
        Intent intent = nextStarted(main);
        assertEquals(TransactionsActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent, with its extras, is used to build TransactionsActivity, since it is
        // not run on its own.
        TransactionsActivity transactions = Robolectric.buildActivity(TransactionsActivity.class, intent).setup().get();
        RecyclerView list = transactions.findViewById(R.id.recycler_view);
        // Waits until three rows are laid out; only the first two sources are checked, in the
        // order the server returned them.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Top-up", ((TextView) list.getChildAt(0).findViewById(R.id.text_source)).getText().toString());
        assertEquals("Chat", ((TextView) list.getChildAt(1).findViewById(R.id.text_source)).getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("payments/list {\"auth\":\"token-anna\"")));
    }
}
