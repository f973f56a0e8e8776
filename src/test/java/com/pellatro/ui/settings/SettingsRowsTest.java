/*
 * Checks two paths out of a signed-in SettingsActivity, which is built fresh for each test after
 * Anna's login is written to the preferences. The legal test opens LegalActivity from the started
 * intent and clicks its three rows in turn; each must start WebviewActivity with a URL under the
 * local /legal/ path. The phone test follows the number from the settings row through
 * PhoneActivity's send-code and verify steps, then hands PhoneActivity's result back to settings
 * by hand with receiveResult.
 */
package com.pellatro.ui.settings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.ui.settings.legal.LegalActivity;
import com.pellatro.ui.web.WebviewActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings rows that open other screens: the legal pages and the phone number. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    @Rule
    public final BackendServer server = new BackendServer();

    private SettingsActivity settings;

    @Before
    public void signedInSettings() {
        new SharedPrefManager(context()).loginSync(101, 2, "anna@example.com", "Anna", "token-anna", 5, true, false);
        // setup() runs the activity through create, start and resume, so its views exist before
        // any test clicks them.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void legalRowsOpenTheirPages() {
        settings.findViewById(R.id.clLegal).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, intent).setup().get();
        int[] rows = {R.id.clAbout, R.id.clPrivacy, R.id.clTerms};
        String[] pages = {"about", "privacy", "terms"};
        // rows and pages are parallel arrays: row i must open the page at index i, for example
        // clPrivacy at i = 1 gives .../legal/privacy.
        for (int i = 0; i < rows.length; i++) {
            legal.findViewById(rows[i]).performClick();
            Intent page = shadowOf(legal).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            // The URL is compared whole, so the host, the port 8089 and the page name must all
            // match.
            assertEquals("http://127.0.0.1:8089/legal/" + pages[i], page.getStringExtra("intent.url"));
        }
    }

    @Test
    public void phoneRowVerifiesANumberAndShowsIt() throws Exception {
        TextView row = settings.findViewById(R.id.text_phone_number);
        // The row must first read "Not set", so the later contains check shows that the verified
        // number replaced it.
        waitUntil(() -> row.getText().toString().equals("Not set"));
        settings.findViewById(R.id.button_edit_phone).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();

        // No number: the server refuses it and the code step does not open.
        phone.findViewById(R.id.btnSendCode).performClick();
        // The refusal arrives as a dialog, so the test waits for it before comparing its message
        // text exactly.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Please enter your phone number",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // assertFalse on VISIBLE accepts either INVISIBLE or GONE for the code step that did not
        // open.
        assertFalse(phone.findViewById(R.id.llCode).getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) phone.findViewById(R.id.etPhoneCode)).setText("1");
        ((TextView) phone.findViewById(R.id.etPhoneNumber)).setText("5551234");
        // The number is checked later with contains, so formatting around 5551234 and the country
        // code may differ on the row.
        phone.findViewById(R.id.btnSendCode).performClick();
        waitUntil(() -> phone.findViewById(R.id.llCode).getVisibility() == View.VISIBLE);
        ((TextView) phone.findViewById(R.id.etCode)).setText("1234");
        // The code field exists only once llCode is visible, which the wait above ensures.
        phone.findViewById(R.id.btnVerify).performClick();
        waitUntil(() -> phone.findViewById(R.id.verificationDone).getVisibility() == View.VISIBLE);
        phone.findViewById(R.id.buttonDone).performClick();
        // buttonDone finishes PhoneActivity; its result code and intent are read from its shadow
        // afterwards.
        assertTrue(phone.isFinishing());

        // receiveResult is given the same intent that started PhoneActivity, which is how
        // Robolectric matches the result to the settings request.
        shadowOf(settings).receiveResult(intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        waitUntil(() -> row.getText().toString().contains("5551234"));
    }
}
