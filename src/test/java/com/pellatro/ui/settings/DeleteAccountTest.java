/*
 * Drives account deletion end to end against the BackendServer rule. A signed-in client (id 101,
 * token-anna) goes from LegalActivity to ManageDataActivity, taps delete and confirms the dialog's
 * positive button. The test then checks, in order, that the server drops user 101, that
 * StateHolder falls to the guest role, and that the preferences switch to the anonymous role with
 * a different token. Last, it checks that the delete request carried the old token and that the
 * application started an ACTION_UPDATE_MAIN intent.
 */
package com.pellatro.ui.settings;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.settings.legal.LegalActivity;
import com.pellatro.ui.settings.manage_data.ManageDataActivity;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Legal → manage data → delete account: the account is gone on the server and the app is a guest again. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void deletedAccountLeavesAGuestSession() throws Exception {
        // The preferences and the StateHolder's AppState are both set to client Anna with
        // token-anna, and the later asserts compare against this role and token.
        new SharedPrefManager(context()).loginSync(101, 2, "anna@example.com", "Anna", "token-anna", 5, true, false);
        StateHolder stateHolder = ZodiacApplication.get().stateHolder;
        stateHolder.updateAppState(state -> new AppState(UserRole.CLIENT.value(), "token-anna", "en", null));
        // The role change is waited for rather than assumed, so the screens built below see a
        // client.
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == UserRole.CLIENT.value());

        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        legal.findViewById(com.pellatro.R.id.clManageData).performClick();
        // getNextStartedActivity removes the recorded intent, which is then reused to build
        // ManageDataActivity with the same extras.
        Intent next = shadowOf(legal).getNextStartedActivity();
        assertEquals(ManageDataActivity.class.getName(), next.getComponent().getClassName());

        ManageDataActivity activity = Robolectric.buildActivity(ManageDataActivity.class, next).setup().get();
        activity.findViewById(com.pellatro.R.id.clDeleteAccount).performClick();
        // The confirmation is taken as the latest dialog Robolectric saw, and it is cast to the
        // AppCompat AlertDialog so that getButton can be used.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server.user(101) == null);
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == UserRole.GUEST.value());
        // Auto-login then opens a new session with no account and brings the main screen back.
        waitUntil(() -> SharedPreferenceHelper.getUserRole(context()) == UserRole.ANONYMOUS.value());
        String token = SharedPreferenceHelper.getAuthToken(context());
        // The token is also the assertion message, so a failure shows what was stored; a null
        // token and the old token both fail.
        assertTrue(token, token != null && !token.equals("token-anna"));
        // Matches the request log by path prefix and by the old token in the JSON body, so the
        // delete must have been sent as Anna and not with the new session's token.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("gdpr/user/delete ") && r.contains("\"auth\":\"token-anna\"")));
        // peek does not consume the intent while polling; getNextStartedActivity below then takes
        // it.
        waitUntil(() -> shadowOf(ZodiacApplication.get()).peekNextStartedActivity() != null);
        Intent main = shadowOf(ZodiacApplication.get()).getNextStartedActivity();
        assertEquals("com.pellatro.action.ACTION_UPDATE_MAIN", main.getAction());
    }
}
