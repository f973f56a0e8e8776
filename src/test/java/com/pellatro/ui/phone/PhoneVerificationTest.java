/*
 * Walks PhoneActivity through verifying a number for a signed-in user. The number is sent, a wrong
 * code brings an error dialog, the code is sent again, and the right code completes the check.
 * Fields are filled through type and buttons clicked in order. The requests the BackendServer
 * recorded are then checked by their position.
 */
package com.pellatro.ui.phone;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.stub.BackendServer;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Phone verification as the server's error code 18 opens it: number, wrong code, code sent again, right code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(PhoneActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void numberIsVerifiedWithTheTextedCode() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-anna");
        // Started with empty strings for both arguments of getStartIntent.
        PhoneActivity activity = Robolectric.buildActivity(PhoneActivity.class,
                PhoneActivity.getStartIntent(context(), "", "")).setup().get();

        type(activity, R.id.etPhoneCode, "1");
        type(activity, R.id.etPhoneNumber, "5551234");
        activity.findViewById(R.id.btnSendCode).performClick();
        // The code entry block appears only once the number has been accepted.
        waitUntil(() -> activity.findViewById(R.id.llCode).getVisibility() == View.VISIBLE);

        type(activity, R.id.etCode, "0000");
        activity.findViewById(R.id.btnVerify).performClick();
        // The code 0000 is rejected with an error dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong verification code", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());

        activity.findViewById(R.id.btnResend).performClick();
        type(activity, R.id.etCode, "1234");
        activity.findViewById(R.id.btnVerify).performClick();
        waitUntil(() -> activity.findViewById(R.id.verificationDone).getVisibility() == View.VISIBLE);

        // Positions follow the click order: 0 is the number, 2 the resend and 3 the right code;
        // position 1 is not checked.
        List<String> requests = server.requests();
        // The phone code and number go out as JSON numbers, 1 and 5551234, while the code is sent
        // as the string "1234".
        assertTrue(requests.get(0), requests.get(0).startsWith("edit-phone-number ") && requests.get(0).contains("\"auth\":\"token-anna\"")
                && requests.get(0).contains("\"phone_code\":1,\"phone_number\":5551234"));
        assertTrue(requests.get(2).startsWith("resend-phone-verification "));
        assertTrue(requests.get(3).startsWith("verify-phone-number ") && requests.get(3).contains("\"code\":\"1234\""));

        activity.findViewById(R.id.buttonDone).performClick();
        // Done closes the screen.
        assertTrue(activity.isFinishing());
    }
}
