/*
 * Walks one signed-in client through SettingsActivity. The rows first show the stored values and
 * the phone lookup; then a sign picked in the zodiac dialog and a language picked in
 * LanguagesActivity must each appear on screen, in the preferences and in the server's user 101
 * record. The test ends by checking that the legal and PIN rows start their activities. Both
 * RecyclerViews are measured and laid out by hand, because findViewHolderForAdapterPosition
 * returns null for rows that have not been laid out.
 */
package com.pellatro.ui.settings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.activity.languages.LanguagesActivity;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.pin.pinsettings.PinSettingsActivity;
import com.pellatro.ui.settings.legal.LegalActivity;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The client's settings: the rows show the user's values; a sign or language picked is stored and sent. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Reads a row's text by id; it throws ClassCastException if the id is not a TextView and
     * NullPointerException if the view is missing.
     */
    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedZodiacSignIsStoredAndSent() throws Exception {
        new SharedPrefManager(context()).loginSync(101, 2, "anna@example.com", "Anna", "token-anna", 5, true, false);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals("Leo", text(activity, R.id.text_sign));
        assertEquals("User ID: 101", text(activity, R.id.user_id));
        // The settings request is waited for before anything is changed, so the pick happens after
        // the screen's initial call to the server.
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("settings ")));
        waitUntil(() -> text(activity, R.id.text_phone_number).equals("Not set"));

        activity.findViewById(R.id.button_zodiac_sign).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_zodiac_sign);
        // measure(0, 0) passes UNSPECIFIED specs and layout gives a 1000 by 3000 box, so holders
        // for the first rows are bound and clickable.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Adapter position 2 shows Gemini and is stored as sign 3, so positions are zero-based and
        // the stored sign numbers one-based.
        assertEquals("Gemini", text(activity, R.id.text_sign));
        assertEquals(3, SharedPreferenceHelper.getZodiacSign(context()));
        // The server copy is polled rather than asserted at once, while the local values above are
        // checked directly.
        waitUntil(() -> server.user(101).get("zodiac_sign").getAsInt() == 3);

        // Language: the picked one is sent (locale/update), kept, and shown on return.
        assertEquals("English", text(activity, R.id.text_language));
        activity.findViewById(R.id.button_edit_language).performClick();
        Intent languages = shadowOf(activity).getNextStartedActivity();
        LanguagesActivity picker = Robolectric.buildActivity(LanguagesActivity.class, languages).setup().get();
        RecyclerView locales = picker.findViewById(R.id.recycler_view_languages);
        locales.measure(0, 0);
        locales.layout(0, 0, 1000, 3000);
        // Position 1 in the language list is "es", which must be both stored and sent before the
        // picker finishes with RESULT_OK.
        locales.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("es", SharedPreferenceHelper.getLanguage(context()));
        assertEquals("es", server.user(101).get("locale").getAsString());
        // RESULT_OK is delivered with no data intent, so "español" on the row must come from the
        // stored language, not from extras.
        shadowOf(activity).receiveResult(languages, Activity.RESULT_OK, null);
        assertEquals("español", text(activity, R.id.text_language));

        // Each click is followed by getNextStartedActivity, which removes the intent, so the PIN
        // check sees only the PIN row's intent.
        activity.findViewById(R.id.clLegal).performClick();
        assertEquals(LegalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_pin).performClick();
        assertEquals(PinSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
