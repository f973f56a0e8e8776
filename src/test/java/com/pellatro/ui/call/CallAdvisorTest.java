/*
 * Exercises the call button on an advisor's profile screen. callLunaAs stores a token and makes
 * the shared app state user type 2 with that token. It then opens the profile of expert 201, taps
 * call, lets the progress activity finish and returns the next intent started on the application.
 * The tests check which activity that intent opens and what the call-to-expert request carried.
 * For the calling screen they also check its texts and that it closes after sixty seconds.
 */
package com.pellatro.ui.call;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pellatro.R;
import com.pellatro.databinding.ActivityAdvisorDetailsBinding;
import com.pellatro.databinding.ActivityCallExpertBinding;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.balance.AddFoundsActivity;
import com.pellatro.ui.call.callexpert.CallExpertActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import dagger.hilt.android.EntryPointAccessors;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The call button of an advisor's profile: call-to-expert, then the calling screen, the top-up or the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class CallAdvisorTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /** Signs the client in, taps call on Luna's profile and waits out the progress screen; what it opened. */
    private Intent callLunaAs(String token) throws Exception {
        // The token goes both into preferences and into the state holder, and the wait keeps the
        // profile from opening before the state shows it.
        new SharedPrefManager(context()).setAuthToken(token);
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(context(), SplashActivity.Dependencies.class).stateHolder();
        // A new AppState with user type 2 and this token, keeping the current locale and user.
        stateHolder.updateAppState(state -> new AppState(2, token, state.getLocale(), state.getUser()));
        // Later calls in the same test pass a different token, so the wait is for this exact
        // token, not for any token.
        waitUntil(() -> token.equals(stateHolder.getApp().getValue().getAuthToken()));

        Intent intent = new Intent(context(), AdvisorDetailsActivity.class).putExtra("expert_id", 201L);
        AdvisorDetailsActivity details = Robolectric.buildActivity(AdvisorDetailsActivity.class, intent).setup().get();
        ActivityAdvisorDetailsBinding screen = ActivityAdvisorDetailsBinding.bind(details.findViewById(R.id.activity_chat_history));
        waitUntil(() -> screen.rvAdvisorDetails.getAdapter().getItemCount() == 12); // the profile loaded
        // The click goes to the content view inside the call button's layout.
        screen.callChatButtons.buttonCall.findViewById(R.id.content).performClick();

        Intent progress = shadowOf((Application) context()).getNextStartedActivity();
        // The first activity started after the tap must be the progress screen.
        assertEquals(ProgressDialogActivity.class.getName(), progress.getComponent().getClassName());
        ProgressDialogActivity dialog = Robolectric.buildActivity(ProgressDialogActivity.class, progress).setup().get();
        // Once the progress screen has finished, the next started intent is the one returned.
        waitUntil(dialog::isFinishing);
        return shadowOf((Application) context()).getNextStartedActivity();
    }

    @Test
    public void aCallShowsTheCallingScreenUntilAMinuteHasPassed() throws Exception {
        // Cleo redeems Luna's free minutes in another session first.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/add-user-coupon")
                .post(RequestBody.create("{\"auth\":\"token-cleo\",\"coupon_id\":8}", MediaType.get("application/json")))
                .build()).execute().close();

        Intent calling = callLunaAs("token-cleo");
        assertEquals(CallExpertActivity.class.getName(), calling.getComponent().getClassName());
        // The request must carry expert id 201, coupon id 8 from the call above, and the client's
        // token.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("call-to-expert ")
                && r.contains("\"expert_id\":201") && r.contains("\"coupon_id\":8") && r.contains("token-cleo")));

        CallExpertActivity activity = Robolectric.buildActivity(CallExpertActivity.class, calling).setup().get();
        // The binding is built on the first child of the content frame, the root of the calling
        // screen's layout.
        ActivityCallExpertBinding screen = ActivityCallExpertBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Starting a call with Luna", screen.textExpertName.getText().toString());
        assertEquals(View.VISIBLE, screen.layoutAppliedCoupon.getRoot().getVisibility());
        assertEquals("Your coupon is applied to this call", screen.layoutAppliedCoupon.textCoupon.getText().toString());

        // 59 seconds of main-looper time leave the screen open and one more second closes it, so
        // it closes at the 60-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPhoneOpensThePhoneScreenAndALowBalanceTheTopUp() throws Exception {
        // Both calls run in one test with the same server; each call replaces the stored token and
        // the app state before opening the profile.
        assertEquals(PhoneActivity.class.getName(), callLunaAs("token-anna").getComponent().getClassName());
        Intent topUp = callLunaAs("token-ben");
        assertEquals(AddFoundsActivity.class.getName(), topUp.getComponent().getClassName());
        // The top-up intent carries expert id 201, so the top-up is tied to the advisor whose call
        // was refused.
        assertEquals(201L, topUp.getLongExtra("extras.add.balance.EXTRA_EXPERT_ID", 0));
    }
}
