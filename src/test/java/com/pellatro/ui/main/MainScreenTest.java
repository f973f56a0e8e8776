/*
 * Drives MainActivity, opened from the launcher for a given token, through start-up checks, menu
 * counters, notifications, deep links, horoscopes, articles, logout and help. mainScreen stores
 * the ActivityController in a field so closeMainScreen can tear the activity down after each test.
 * Server behaviour is set on the BackendServer rule before the screen opens, as outdateApp is.
 * Outcomes are read from started intents, from view state and from the rule's request log, which
 * requested matches by prefix; the current tab is the NavHostFragment's primary fragment.
 */
package com.pellatro.ui.main;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.activity.ResponseMessageActivity;
import com.pellatro.activity.UpdateVersionActivity;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.advisors.AdvisorsActivity;
import com.pellatro.ui.article.ArticleDetailsNoImgActivity;
import com.pellatro.ui.articles.ArticlesFragment;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.balance.AddFoundsActivity;
import com.pellatro.ui.balance.BalanceFragment;
import com.pellatro.ui.coupon.list.CouponsFragment;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.horoscopes.ZodiacSignDetailsFragment;
import com.pellatro.ui.horoscopes.ZodiacSignsFragment;
import com.pellatro.ui.notifications.NotificationsFragment;
import com.pellatro.ui.readings.home.HomeFragment;
import com.pellatro.ui.web.WebviewActivity;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen through MainPresenter: start-up, counters, notifications, links, horoscopes, articles, logout, help. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Null until mainScreen runs; it is set in each test so the teardown can reach the activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The main screen closes as the test ends: its presenters cancel their requests, whose failures
     * (the stand-in stops) would otherwise reach the next test's main looper.
     */
    @After
    public void closeMainScreen() {
        // The null check covers a test that failed before mainScreen built the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The main screen the launcher opens for the signed-in user of the token, its menus shown. */
    private MainActivity mainScreen(String token) throws Exception {
        // The token picks the user: token-mira is the user whose balance and counters the counter
        // test expects.
        new SharedPrefManager(context()).setAuthToken(token);
        Intent main = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        // Returns only once the drawer has its transactions item, that is once the signed-in menu
        // is in place.
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_transactions) != null);
        return activity;
    }

    private static void openDrawerItem(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * The host's primary navigation fragment is the tab now shown; while navigation is in flight
     * it can still be null or the previous tab, so callers poll it.
     */
    private static Fragment tab(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Matches by prefix over every recorded request; a trailing space in the prefix, as in
     * "user/notification ", keeps it from matching a longer call name that begins the same way.
     */
    private boolean requested(String start) {
        return server.requests().stream().anyMatch(r -> r.startsWith(start));
    }

    @Test
    public void requiredUpdateOpensTheUpdateScreen() throws Exception {
        // Set before the screen opens, so the version check made during start-up already gets the
        // required-update answer.
        server.outdateApp();
        MainActivity main = mainScreen("token-anna");
        Intent update = nextStarted(main);
        assertEquals(UpdateVersionActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("A new version is out", update.getStringExtra("extra_title"));
        assertTrue(update.getBooleanExtra("extra_require", false));
        // Both start-up calls are still made although the update screen is started.
        assertTrue(requested("app-show-popup-request ") && requested("user/notification "));
    }

    @Test
    public void balanceAndCountersShowTheServersValues() throws Exception {
        MainActivity main = mainScreen("token-mira");
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // The drawer counters are the items' action views; the poll waits until notifications show
        // 3, coupons 3 and news 2.
        waitUntil(() -> "3".contentEquals(counter(drawer, R.id.nav_notifications))
                && "3".contentEquals(counter(drawer, R.id.nav_coupons)) && "2".contentEquals(counter(drawer, R.id.nav_news)));

        // The toolbar is taken as the first child of its container rather than by an id of its
        // own.
        Toolbar toolbar = (Toolbar) ((ViewGroup) main.findViewById(R.id.toolbar_container)).getChildAt(0);
        waitUntil(() -> {
            // The balance item may be absent or hidden until the balance arrives, hence the null
            // and visibility checks before its title is compared with $25.50.
            MenuItem balance = toolbar.getMenu().findItem(R.id.action_balance);
            return balance != null && balance.isVisible() && "$25.50".contentEquals(balance.getTitle());
        });
        // Tapping the balance switches to the BalanceFragment tab rather than starting a new
        // screen.
        toolbar.getMenu().performIdentifierAction(R.id.action_balance, 0);
        waitUntil(() -> tab(main) instanceof BalanceFragment);
    }

    @Test
    public void chatsBadgeShowsTheServersUnreadCount() throws Exception {
        MainActivity main = mainScreen("token-anna");
        // Waits until the socket has recorded a getState action under 101, then cycles the
        // activity through pause and resume; only after that is the chats badge expected to read
        // 1.
        waitUntil(() -> server.socket().actions(101).contains("getState"));
        controller.pause().resume();
        BottomNavigationView bottom = main.findViewById(R.id.bottom_navigation_main);
        waitUntil(() -> bottom.getBadge(R.id.nav_chat_and_calls) != null
                && bottom.getBadge(R.id.nav_chat_and_calls).getNumber() == 1);
    }

    private static CharSequence counter(Menu menu, int itemId) {
        // Gives null while the item has no action view yet.
        TextView counter = (TextView) menu.findItem(itemId).getActionView();
        return counter == null ? null : counter.getText();
    }

    @Test
    public void notificationsOpenTheirPageOrTheTopUp() throws Exception {
        MainActivity main = mainScreen("token-anna");
        openDrawerItem(main, R.id.nav_notifications);
        // The tab's view must exist before its list can be looked up.
        waitUntil(() -> tab(main) instanceof NotificationsFragment && tab(main).getView() != null);
        RecyclerView list = tab(main).getView().findViewById(R.id.recycler_view_notifications);
        // Three notifications are listed: the first is a room push and the second an add-balance
        // push.
        waitUntil(() -> list.getChildCount() == 3);

        // A room push: its HTML page (get-push) in the web view; it is marked read.
        list.getChildAt(0).performClick();
        // The page travels in the url extra, so the push's title text is found inside it.
        Intent page = nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("intent.url").contains("Full moon offers"));
        // Opening the push also sends push-mark-as-read for push_id 1, matched at the start of the
        // JSON body.
        waitUntil(() -> requested("push-mark-as-read {\"push_id\":1"));

        // An add-balance push: the top-up screen for its advisor.
        list.getChildAt(1).performClick();
        Intent topUp = nextStarted(main);
        assertEquals(AddFoundsActivity.class.getName(), topUp.getComponent().getClassName());
        // The push's advisor, 201, travels as the expert-id extra; 0 is the default when the extra
        // is missing.
        assertEquals(201L, topUp.getLongExtra(BalanceFragment.EXTRA_EXPERT_ID, 0));
    }

    @Test
    public void linksOpenTheirScreensUnlessForAnotherBrand() throws Exception {
        MainActivity main = mainScreen("token-anna");
        // brand_id=99 marks a link for another brand, so it is dropped and no activity starts.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pellatro://show_profile?expert_id=201&brand_id=99")));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pellatro://show_profile?expert_id=201")));
        // Without brand_id, the same link opens the advisor's profile with expert_id 201.
        Intent profile = nextStarted(main);
        assertEquals(AdvisorDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(201L, profile.getLongExtra("expert_id", 0));

        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pellatro://show_balance?title=Full%20moon%20top-up")));
        Intent topUp = nextStarted(main);
        assertEquals(AddFoundsActivity.class.getName(), topUp.getComponent().getClassName());
        // The title is URL-decoded: Full%20moon%20top-up arrives as Full moon top-up.
        assertEquals("Full moon top-up", topUp.getStringExtra(BalanceFragment.EXTRA_TITLE));

        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pellatro://category?cat_id=11")));
        Intent category = nextStarted(main);
        assertEquals(AdvisorsActivity.class.getName(), category.getComponent().getClassName());
        // cat_id is passed on as an int extra, 11.
        assertEquals(11, category.getIntExtra("extras.category.id", 0));

        // A page opens in the web view only from the app's own server.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pellatro://show_new_window?link="
                + Uri.encode("https://pages.example/offer"))));
        // The page on an outside host is refused, so nothing starts; Uri.encode keeps the nested
        // URL's colon and slashes inside the link parameter.
        assertNull(shadowOf(main).getNextStartedActivity());
        // api_base_url plus "offer" names a page on the app's own server, and it reaches the web
        // view unchanged.
        String offer = main.getString(R.string.api_base_url) + "offer";
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pellatro://show_new_window?link=" + Uri.encode(offer))));
        Intent page = nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(offer, page.getStringExtra("intent.url"));
    }

    @Test
    public void aSignsHoroscopeShowsAndTheSignIsKept() throws Exception {
        MainActivity main = mainScreen("token-anna");
        openDrawerItem(main, R.id.nav_horoscope);
        waitUntil(() -> tab(main) instanceof ZodiacSignsFragment && tab(main).getView() != null);
        RecyclerView signs = tab(main).getView().findViewById(R.id.recycler_view);
        // All twelve signs must be bound and position 4 laid out before it can be clicked.
        waitUntil(() -> signs.getAdapter().getItemCount() == 12 && signs.findViewHolderForAdapterPosition(4) != null);
        signs.findViewHolderForAdapterPosition(4).itemView.performClick();

        // Adapter position 4 is the fifth sign and is sent as zodiac_sign 5, so the sign numbers
        // sent start at 1.
        waitUntil(() -> requested("set-zodiac-sign {\"zodiac_sign\":5"));
        waitUntil(() -> tab(main) instanceof ZodiacSignDetailsFragment);
        waitUntil(() -> {
            TextView horoscope = tab(main).getView().findViewById(R.id.text_horoscope);
            // The details tab fills its text only after loading, so the poll waits for the
            // horoscope that begins with the sign's name, Leo.
            return horoscope != null && horoscope.getText().toString().startsWith("Leo, today");
        });
    }

    @Test
    public void anArticleOpens() throws Exception {
        MainActivity main = mainScreen("token-anna");
        openDrawerItem(main, R.id.nav_news);
        waitUntil(() -> tab(main) instanceof ArticlesFragment && tab(main).getView() != null);
        RecyclerView list = tab(main).getView().findViewById(R.id.recycler_view_news);
        // Two articles are listed, and the first is opened.
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();

        Intent intent = nextStarted(main);
        assertEquals(ArticleDetailsNoImgActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the captured intent so that its own load, including the
        // article-view call, actually runs.
        ArticleDetailsNoImgActivity article = Robolectric.buildActivity(ArticleDetailsNoImgActivity.class, intent).setup().get();
        TextView name = article.findViewById(R.id.tv_name);
        waitUntil(() -> "Your week in the stars".contentEquals(name.getText()));
        assertTrue(requested("article-view {\"article_id\":1"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensAGuestOne() throws Exception {
        MainActivity main = mainScreen("token-anna");
        // Kept so the check below can tell the guest's Home tab apart from this signed-in
        // instance.
        Fragment signedInHome = tab(main);
        // The stand-in answers nothing while the test holds it: the Home tab opens before the
        // logout's answer has started the guest session.
        synchronized (server) {
            openDrawerItem(main, R.id.nav_logout);
            // The token is cleared on the device before any server answer, which lets this wait
            // pass while the server is held.
            waitUntil(() -> SharedPreferenceHelper.getAuthToken(context()) == null);
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_main)).getMenu()
                    .performIdentifierAction(R.id.nav_home, 0);
            // The tab must be a new HomeFragment with a view, created after the signed-in session
            // was already gone.
            waitUntil(() -> tab(main) instanceof HomeFragment && tab(main) != signedInHome && tab(main).getView() != null);
        }
        // Once the server is released, it records the logout with the old token.
        waitUntil(() -> requested("logout {\"auth\":\"token-anna\""));
        // Index of the first logout call; only requests from there on are searched, so an
        // auto-login made before the logout cannot satisfy the check.
        int logout = server.requests().indexOf(server.requests().stream().filter(r -> r.startsWith("logout ")).findFirst().get());
        waitUntil(() -> server.requests().subList(logout, server.requests().size()).stream()
                .anyMatch(r -> r.startsWith("auto-login ") && !r.contains("token-anna")));
        // The guest session stores a new token.
        waitUntil(() -> SharedPreferenceHelper.getAuthToken(context()) != null);

        // The guest session brings the main screen forward, its Home tab loaded for it; no word of
        // an expired session (no message screen, toast or dialog).
        Intent started;
        // Takes started intents up to the one with the update action; none before it may be the
        // response-message screen, which would report an expired session.
        while (!"com.pellatro.action.ACTION_UPDATE_MAIN".equals((started = nextStarted(main)).getAction())) {
            assertNotEquals(ResponseMessageActivity.class.getName(), started.getComponent().getClassName());
        }
        // Hands the update intent to the running activity, as a new intent.
        controller.newIntent(started);
        String guest = SharedPreferenceHelper.getAuthToken(context());
        // The home screens are requested with the guest token, showing that the tab reloaded for
        // the new session.
        waitUntil(() -> requested("screens {\"auth\":\"" + guest));
        String expired = "Your session has expired. Please sign in again.";
        assertFalse(ShadowToast.showedToast(expired));
        // Every dialog shown so far is checked, not only the latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            assertFalse(message != null && expired.contentEquals(message.getText()));
        }

        // Started again from the launcher while the app runs, the splash hands on to the main screen.
        Activity splash = launch();
        while ((started = nextStarted(splash)).getAction() != null) ;
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void helpFaqAndSignInOpenTheirScreens() throws Exception {
        MainActivity main = mainScreen("token-anna");
        openDrawerItem(main, R.id.nav_how_it_works);
        Intent faq = nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra("intent.url").contains("how-it-works"));

        // The support item opens the help URL held by freshDeskLauncher, so the tap waits until
        // that URL has been set.
        waitUntil(() -> main.freshDeskLauncher.getHelpUrl() != null);
        openDrawerItem(main, R.id.nav_customer_support);
        Intent help = nextStarted(main);
        assertEquals("http://127.0.0.1:8089/help", help.getStringExtra("intent.url"));

        main.findViewById(R.id.text_sign_in).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void couponsBrowseButtonGoesHome() throws Exception {
        MainActivity main = mainScreen("token-anna");
        openDrawerItem(main, R.id.nav_coupons);
        waitUntil(() -> tab(main) instanceof CouponsFragment && tab(main).getView() != null);
        // The browse-advisors button on the coupons tab navigates back to the Home tab.
        tab(main).getView().findViewById(R.id.btnBrowseAdvisors).performClick();
        waitUntil(() -> tab(main) instanceof HomeFragment);
    }
}
