/*
 * Opens the profile of advisor 201 directly by intent as a signed-in client. It then checks three
 * interactions on the profile's single RecyclerView: playing the video row, loading more reviews,
 * and using coupons together with saving the notify choice. The setup puts the token in
 * preferences and pushes a client-type AppState through Hilt's StateHolder before the screen is
 * built. It then waits for the full first list of twelve rows, so every test starts from the same
 * rows.
 */
package com.pellatro.ui.readings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.ActivityAdvisorDetailsBinding;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.video.VideoFullscreenActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dagger.hilt.android.EntryPointAccessors;

/** Luna's profile (opened from a home card): video, more reviews, coupons applied and grabbed, the notify choice. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorProfileTest {

    @Rule
    public final BackendServer server = new BackendServer();

    private AdvisorDetailsActivity details;
    private RecyclerView rows;

    @Before
    public void lunasProfile() throws Exception {
        // The token goes both to preferences and to the state holder. The wait makes user type 2
        // visible before the activity is built, so the profile loads as a client.
        new SharedPrefManager(context()).setAuthToken("token-anna");
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        stateHolder.updateAppState(state -> new AppState(2, "token-anna", state.getLocale(), state.getUser()));
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == 2);
        Intent intent = new Intent(context(), AdvisorDetailsActivity.class).putExtra("expert_id", 201L);
        details = Robolectric.buildActivity(AdvisorDetailsActivity.class, intent).setup().get();
        // The list is reached through the view binding of the profile's root view.
        rows = ActivityAdvisorDetailsBinding.bind(details.findViewById(R.id.activity_chat_history)).rvAdvisorDetails;
        // The video, the description, two coupons, a daily coupon, six of Luna's eight reviews and "load more".
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void playOpensTheVideoFullScreen() throws Exception {
        // Position 0 is the video row; the wait lets the list lay out its first holder.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_play).performClick();
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoFullscreenActivity.class.getName(), video.getComponent().getClassName());
        VideoFullscreenActivity screen = Robolectric.buildActivity(VideoFullscreenActivity.class, video).setup().get();
        assertEquals("Luna", screen.getTitle().toString());
        assertEquals(false, screen.isFinishing());
    }

    /**
     * Scrolls first because a RecyclerView only has holders for rows that are laid out. Without
     * the scroll, a position off screen would give a null holder.
     */
    private void click(int position) throws InterruptedException {
        rows.scrollToPosition(position);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void loadMoreShowsTheNextReviews() throws Exception {
        // Position 11 is the last of the twelve rows, the load-more row. One more row must appear,
        // and the server must have seen an offset of 6, the number of reviews already shown.
        click(11);
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals(true, server.requests().stream().anyMatch(r -> r.startsWith("expert/reviews ") && r.contains("\"offset\":6")));
    }

    @Test
    public void couponsAreAppliedAndGrabbedAndTheNotifyChoiceIsStored() throws Exception {
        click(3); // Luna's own coupon, 5 free minutes
        waitUntil(() -> server.appliedCoupons(101).contains(8));
        Thread.sleep(600); // past the gate's 500 ms tap throttle
        click(4); // today's coupon
        waitUntil(() -> server.grabbedDailyCoupons(101).contains(9));
        // After both coupon taps the list drops from twelve rows to eleven.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // The same gap past the tap throttle, this time before the menu tap.
        Thread.sleep(600);

        shadowOf(details).clickMenuItem(R.id.action_notification);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item index 1 picks the second choice, which the server then stores as 1 for this client
        // and advisor 201.
        dialog.getListView().performItemClick(null, 1, 1); // next time
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> Integer.valueOf(1).equals(server.expertNotification("anna@example.com", 201)));
    }
}
