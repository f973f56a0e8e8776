/*
 * Runs a signed-in session on MainActivity, favourites advisor 201 from AdvisorDetailsActivity and
 * signs out from the drawer, then reads the uploaded analytics events back from the BackendServer.
 * LazyApplication(ON) creates the application only when it is first used, not before the test
 * method.
 */
package com.pellatro.util.analytics;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.grantInternetAsAtInstall;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.uploadedEvent;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's analytics events reach Segment's stand-in on this machine (the segment_url setting). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SegmentUploadTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void aSignedInUsersFavouriteAndSignOutAreUploaded() throws Exception {
        grantInternetAsAtInstall();
        new SharedPrefManager(context()).setAuthToken("token-anna"); // the launcher signs Anna in
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup().get();

        Intent luna = new Intent(context(), AdvisorDetailsActivity.class).putExtra("expert_id", 201L);
        AdvisorDetailsActivity profile = Robolectric.buildActivity(AdvisorDetailsActivity.class, luna).setup().get();
        // The title is polled until the profile for expert 201 has loaded as Luna, before the
        // favourite is clicked.
        waitUntil(() -> "Luna".equals(String.valueOf(profile.getSupportActionBar().getTitle())));
        shadowOf(profile).clickMenuItem(R.id.action_favorite);
        // The favourite must be stored on the server for Anna's email before the sign-out, so the
        // two events come from separate actions.
        waitUntil(() -> server.favorites("anna@example.com").contains(201L));
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The logout item must exist in the drawer menu before performIdentifierAction, so its
        // appearance is waited for.
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_logout) != null);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);

        // product_id must equal 201, the expert id put in the profile intent as a long extra.
        JsonObject favourite = uploadedEvent(server, "Product Favourite Added");
        assertEquals(201, favourite.getAsJsonObject("properties").get("product_id").getAsInt());
        assertEquals("track", uploadedEvent(server, "User Signed Out").get("type").getAsString());
    }
}
