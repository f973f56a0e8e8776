/*
 * Tests the category advisors list and the random-call screen it links to, each time as a client
 * signed in through preferences and the Hilt StateHolder. Each screen is built the way the app
 * opens it. AdvisorsActivity's static starters are called on a throwaway host, and the activity is
 * then built from the intent that host queued. The assertions read the card adapter's count and
 * the stub BackendServer's request log, whose request bodies are matched as JSON text. The
 * random-call helper waits until the call screen leaves its connecting title, so each random-call
 * test sees a settled outcome for its token.
 */
package com.pellatro.ui.readings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.FragmentCallRandomAdvisorBinding;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.socket.model.Category;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.advisors.AdvisorsActivity;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dagger.hilt.android.EntryPointAccessors;

/** The advisors list of a category (AdvisorsActivity): filters, paging, the random-call banner. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorsFilterTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Writes the token to preferences, then sets a client-type AppState and waits until the state
     * holder reports user type 2, so that screens built afterwards load as that client.
     */
    private static void signIn(String token) throws InterruptedException {
        new SharedPrefManager(context()).setAuthToken(token);
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        stateHolder.updateAppState(state -> new AppState(2, token, state.getLocale(), state.getUser()));
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == 2);
    }

    /** The list as AdvisorsActivity.start opens it for the category Tarot (from the search screen). */
    private static RecyclerView tarotList() throws InterruptedException {
        Category tarot = new Category();
        tarot.setId(1);
        tarot.setName("Tarot");
        // A plain FullScreenActivity serves only as the caller whose started intent is captured.
        FullScreenActivity from = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        AdvisorsActivity.start(from, tarot);
        Intent intent = shadowOf(from).getNextStartedActivity();
        AdvisorsActivity activity = Robolectric.buildActivity(AdvisorsActivity.class, intent).setup().get();
        assertEquals("Tarot", activity.getTitle().toString());
        return activity.findViewById(R.id.content_recycler);
    }

    /**
     * The list's adapter is a ConcatAdapter, and the advisor cards are its third child adapter.
     * Counts taken through this helper cover the cards only, not the list's other sections.
     */
    private static RecyclerView.Adapter<?> cards(RecyclerView list) {
        return ((ConcatAdapter) list.getAdapter()).getAdapters().get(2);
    }

    /**
     * Scans only the rows currently attached as children, so the row must be on screen. A missing
     * row fails with its text instead of returning null.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null && title.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aCategoryListsThatCategoryOnlyAndScrollingLoadsTheNextPage() throws Exception {
        signIn("token-anna");
        RecyclerView list = tarotList();
        // The first page holds six cards, and the request for it must carry category id 1 at
        // offset 0.
        waitUntil(() -> cards(list).getItemCount() == 6);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("expert/list ")
                && r.contains("\"categories\":[\"1\"]") && r.contains("\"offset\":0")));

        // Scrolling far past the end asks for the next page at offset 6, which brings the seventh
        // and last card.
        list.scrollBy(0, 10_000);
        // Seven of the nine seeded advisors read tarot.
        waitUntil(() -> cards(list).getItemCount() == 7);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("expert/list ") && r.contains("\"offset\":6")));
    }

    @Test
    public void chatOnlyPlusALanguageNarrowsTheListAndApplyShowsTheCount() throws Exception {
        signIn("token-anna");
        RecyclerView list = tarotList();
        waitUntil(() -> cards(list).getItemCount() == 6);
        // The methods row is a nested RecyclerView with three entries. Its second entry sends the
        // service as only_chat and cuts the cards from six to five.
        RecyclerView methods = list.findViewById(R.id.rvMethods);
        waitUntil(() -> methods.getChildCount() == 3);
        methods.getChildAt(1).performClick();
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("expert/list ") && r.contains("\"service\":\"only_chat\"")));
        waitUntil(() -> cards(list).getItemCount() == 5);

        rowWithText(list, "Language").performClick();
        AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
        panel.getListView().performItemClick(null, 1, 1); // Spanish
        // The apply button's label is recounted after each choice. Waiting on its text makes sure
        // the count has arrived before the button is pressed.
        waitUntil(() -> "Show 2 results".equals(panel.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()));
        panel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> cards(list).getItemCount() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("expert/list ") && r.contains("\"languages\":[\"es\"]")));
        // After the filter is applied, the row title shows the number of selected languages, so
        // the row is found by its new title.
        assertEquals("Language (1)", ((TextView) rowWithText(list, "Language (1)").findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The banner of the list opens the random call; the screen it opens, once it shows an answer. */
    private static FragmentCallRandomAdvisorBinding randomCall(String token) throws Exception {
        signIn(token);
        FullScreenActivity from = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        // The list opened by showNew carries the random-call button that is clicked below.
        AdvisorsActivity.showNew(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        AdvisorsActivity activity = Robolectric.buildActivity(AdvisorsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.content_recycler);
        waitUntil(() -> list.findViewById(R.id.btnCallRandomAdvisor) != null);
        list.findViewById(R.id.btnCallRandomAdvisor).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), call.getComponent().getClassName());
        FullScreenActivity screen = Robolectric.buildActivity(FullScreenActivity.class, call).setup().get();
        // The call screen's fragment sits in flContainer. The binding is made from that
        // container's first child once the name view exists.
        waitUntil(() -> screen.findViewById(R.id.tvAdvisorName) != null);
        FragmentCallRandomAdvisorBinding binding = FragmentCallRandomAdvisorBinding.bind(
                ((android.view.ViewGroup) screen.findViewById(R.id.flContainer)).getChildAt(0));
        // The title first shows the connecting text. Waiting until it is neither empty nor that
        // text means an outcome is on screen.
        String connecting = context().getString(R.string.random_call_connecting);
        waitUntil(() -> !binding.tvScreenTitle.getText().toString().isEmpty()
                && !binding.tvScreenTitle.getText().toString().equals(connecting));
        return binding;
    }

    @Test
    public void theRandomCallBannerConnectsWithAFreeAdvisor() throws Exception {
        // With this token the call settles on an advisor, whose name is checked.
        FragmentCallRandomAdvisorBinding call = randomCall("token-cleo");
        assertEquals("Luna", call.tvAdvisorName.getText().toString());
    }

    @Test
    public void theRandomCallAsksForBalanceOrAPhone() throws Exception {
        // With this token the screen ends on the low-balance description. With the next token the
        // app starts PhoneActivity instead.
        FragmentCallRandomAdvisorBinding lowBalance = randomCall("token-ben");
        assertEquals(context().getString(R.string.random_call_low_balance), lowBalance.tvEmptyDescription.getText().toString());

        FragmentCallRandomAdvisorBinding noPhone = randomCall("token-anna");
        // The phone screen's intent is read from the application's shadow, not from an activity's.
        Intent phone = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), phone.getComponent().getClassName());
    }
}
