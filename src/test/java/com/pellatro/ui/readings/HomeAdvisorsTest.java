/*
 * Tests the home tab's advisor list as a signed-in client. HomeFragment is added to a bare
 * FullScreenActivity, and its cards are read through the card view binding. A card click is
 * followed into the profile by building AdvisorDetailsActivity from the intent the click queued.
 * The second test hearts advisor 202 on its home card and then takes the favourite away from the
 * profile's menu. Both steps are checked against the stub server's favourites set.
 */
package com.pellatro.ui.readings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.ActivityAdvisorDetailsBinding;
import com.pellatro.databinding.ItemAdvisorsCardMediumBinding;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.readings.home.HomeFragment;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dagger.hilt.android.EntryPointAccessors;

/** The home tab lists the seeded advisors; a card opens the advisor's profile; the heart keeps a favourite. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdvisorsTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Before each test: token in preferences, a client-type AppState, then a wait for user type 2
     * so the tab loads as a client.
     */
    @Before
    public void signedInClient() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-anna");
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        stateHolder.updateAppState(state -> new AppState(2, "token-anna", state.getLocale(), state.getUser()));
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == 2);
    }

    /** The home tab in a Hilt host, once its list shows the server's advisors. */
    private RecyclerView homeList(FullScreenActivity host) throws InterruptedException {
        // commitNow makes the fragment's view exist at once, so the list can be looked up on the
        // host right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rvAdvisors);
        waitUntil(() -> list.getChildCount() >= 2);
        return list;
    }

    @Test
    public void homeListsTheAdvisorsAndACardOpensTheProfile() throws Exception {
        FullScreenActivity host = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        RecyclerView list = homeList(host);
        // Cards follow the server's seeded order: the first card is advisor 201 and the second is
        // advisor 202.
        ItemAdvisorsCardMediumBinding luna = ItemAdvisorsCardMediumBinding.bind(list.getChildAt(0));
        assertEquals("Luna", luna.tvName.getText().toString());
        assertEquals("Orion", ItemAdvisorsCardMediumBinding.bind(list.getChildAt(1)).tvName.getText().toString());
        // The chat price is shown with a dollar sign and a per-minute suffix.
        assertEquals("$2.99/min", luna.tvChatPrice.getText().toString());

        luna.getRoot().performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(AdvisorDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The card passes its advisor id as the long extra expert_id. The default of 0 would show
        // up here if the extra were missing.
        assertEquals(201L, profile.getLongExtra("expert_id", 0));

        AdvisorDetailsActivity details = Robolectric.buildActivity(AdvisorDetailsActivity.class, profile).setup().get();
        ActivityAdvisorDetailsBinding screen = ActivityAdvisorDetailsBinding.bind(details.findViewById(R.id.activity_chat_history));
        // Her video, the description, the two coupons usable with her, today's coupon, six reviews, "load more".
        waitUntil(() -> screen.rvAdvisorDetails.getAdapter().getItemCount() == 12);
        assertEquals("Luna", details.getSupportActionBar().getTitle().toString());
        // The loader is hidden once the profile has loaded. The request log must also show the
        // profile request for expert_id 201.
        assertEquals(View.GONE, screen.pbLoader.getVisibility());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("expert/profile ") && r.contains("\"expert_id\":201")));
    }

    @Test
    public void favouriteToggleReachesTheServer() throws Exception {
        FullScreenActivity host = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        RecyclerView list = homeList(host);
        ItemAdvisorsCardMediumBinding orion = ItemAdvisorsCardMediumBinding.bind(list.getChildAt(1));
        orion.ivFavorite.performClick();
        // Waits on both the server's set and a fresh binding of the second card, because the card
        // is checked as it is after the change.
        waitUntil(() -> server.favorites("anna@example.com").contains(202L)
                && ItemAdvisorsCardMediumBinding.bind(list.getChildAt(1)).ivFavorite.isSelected());

        Intent intent = new Intent(context(), AdvisorDetailsActivity.class).putExtra("expert_id", 202L);
        AdvisorDetailsActivity details = Robolectric.buildActivity(AdvisorDetailsActivity.class, intent).setup().get();
        // The menu is clicked only after the action bar title shows that the profile has loaded.
        waitUntil(() -> "Orion".equals(String.valueOf(details.getSupportActionBar().getTitle())));
        // On an advisor who is already a favourite, this action takes the id out of the server's
        // set.
        shadowOf(details).clickMenuItem(R.id.action_favorite);
        waitUntil(() -> !server.favorites("anna@example.com").contains(202L));
    }
}
