/*
 * Hosts the favourites and home fragments in turn inside one FullScreenActivity, swapping them
 * with commitNow so each fragment's view exists as soon as the transaction returns. The favourites
 * tab starts empty. Then a heart on the first home card adds advisor 201 on the stub server, and a
 * new favourites fragment must list that advisor with its heart selected. Un-hearting it there
 * empties both the list and the server's set. The request log must also show a list request with
 * is_favourite set to true.
 */
package com.pellatro.ui.readings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.FragmentFavoriteAdvisorsBinding;
import com.pellatro.databinding.ItemAdvisorsCardMediumBinding;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.readings.favorites.FavoriteAdvisorsFragment;
import com.pellatro.ui.readings.home.HomeFragment;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dagger.hilt.android.EntryPointAccessors;

/** An advisor hearted on the home tab shows on the favourites tab, and leaves it when un-hearted there. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteAdvisorsTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Before each test: token in preferences, a client-type AppState, then a wait for user type 2.
     */
    @Before
    public void signedInClient() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-anna");
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        stateHolder.updateAppState(state -> new AppState(2, "token-anna", state.getLocale(), state.getUser()));
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == 2);
    }

    @Test
    public void heartedAdvisorIsListedAndRemovedFromFavourites() throws Exception {
        FullScreenActivity host = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        FavoriteAdvisorsFragment favourites = new FavoriteAdvisorsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, favourites).commitNow();
        FragmentFavoriteAdvisorsBinding tab = FragmentFavoriteAdvisorsBinding.bind(favourites.requireView());
        // The empty state appears once the first favourites load comes back empty, and the browse
        // button shows with it.
        waitUntil(() -> tab.llEmptyState.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tab.btnBrowseAdvisors.getVisibility());

        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, home).commitNow();
        RecyclerView homeList = home.requireView().findViewById(R.id.rvAdvisors);
        // Waits for at least two laid-out cards so that the first card and its heart exist.
        waitUntil(() -> homeList.getChildCount() >= 2);
        ItemAdvisorsCardMediumBinding.bind(homeList.getChildAt(0)).ivFavorite.performClick();
        waitUntil(() -> server.favorites("anna@example.com").contains(201L));

        // A new fragment instance makes the list load again instead of keeping the first tab's
        // empty result.
        FavoriteAdvisorsFragment again = new FavoriteAdvisorsFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        RecyclerView list = again.requireView().findViewById(R.id.rvAdvisors);
        waitUntil(() -> list.getChildCount() == 1);
        ItemAdvisorsCardMediumBinding luna = ItemAdvisorsCardMediumBinding.bind(list.getChildAt(0));
        assertEquals("Luna", luna.tvName.getText().toString());
        // A selected heart marks the advisor as a favourite.
        assertTrue(luna.ivFavorite.isSelected());

        // The gap keeps this tap from falling inside the throttle window that started with the
        // earlier heart tap.
        Thread.sleep(600); // past the sign-up gate's 500 ms tap throttle
        luna.ivFavorite.performClick();
        // Un-hearting takes the card out of the adapter and removes the id from the server's set.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.favorites("anna@example.com").isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("expert/list ") && r.contains("\"is_favourite\":true")));
    }
}
