/*
 * Follows the search flow from a real launch. The splash's queued intent builds MainActivity, the
 * search menu item moves the NavHostFragment to SearchAdvisorsFragment, and the toolbar's search
 * text field drives the queries. The test checks the suggestions shown before typing, a name
 * match, the empty message for a query with no match, and a category tap that starts
 * AdvisorsActivity.
 */
package com.pellatro.ui.readings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.pellatro.R;
import com.pellatro.databinding.FragmentSearchAdvisorsBinding;
import com.pellatro.databinding.ItemAdvisorsCardMediumBinding;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.advisors.AdvisorsActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.readings.search.SearchAdvisorsFragment;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toolbar's search: suggestions, results by name, the empty texts, a category's advisors. */
@RunWith(RobolectricTestRunner.class)
public class SearchAdvisorsTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void searchListsTheMatchingAdvisorOrTheEmptyTextsAndOpensACategory() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-anna");
        // The splash is only launched. Main is built from the intent the splash queued, once that
        // intent exists.
        Activity splash = launch();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitUntil(() -> main.findViewById(R.id.rvAdvisors) != null);
        shadowOf(main).clickMenuItem(R.id.action_search);
        // The search fragment is the nav host's primary navigation fragment, reached through the
        // host's child fragment manager.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchAdvisorsFragment);
        FragmentSearchAdvisorsBinding search = FragmentSearchAdvisorsBinding.bind(
                host.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
        // Before typing: the categories and the advisor online now.
        waitUntil(() -> search.clCategories.getChildCount() == 3 && search.rvSuggestedRecentAdvisors.getChildCount() == 1);

        // The search field uses an appcompat id and is waited for because it only appears after
        // the menu click.
        waitUntil(() -> main.findViewById(androidx.appcompat.R.id.search_src_text) != null);
        EditText field = main.findViewById(androidx.appcompat.R.id.search_src_text);
        // Setting the text runs the query. Both the adapter count and the laid-out rows are
        // awaited before the card is read.
        field.setText("ori");
        waitUntil(() -> search.rvAdvisors.getAdapter().getItemCount() == 1 && search.rvAdvisors.getChildCount() == 1);
        assertEquals("Orion", ItemAdvisorsCardMediumBinding.bind(search.rvAdvisors.getChildAt(0)).tvName.getText().toString());

        // A query with no match shows the empty message.
        field.setText("zzz");
        waitUntil(() -> search.tvEmptyMessage.getVisibility() == View.VISIBLE);
        assertEquals("No advisors found", search.tvEmptyMessage.getText().toString());

        // Clearing the field comes before tapping the first category entry.
        field.setText("");
        search.clCategories.getChildAt(0).performClick();
        Intent tarot = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvisorsActivity.class.getName(), tarot.getComponent().getClassName());
        // The category name is passed to AdvisorsActivity as a string extra.
        assertEquals("Tarot", tarot.getStringExtra("extras.category.name"));
    }
}
