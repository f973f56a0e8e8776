package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.databinding.ItemAdvisorsCardMediumBinding;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ZodiacApplication;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.readings.home.HomeFragment;
import com.pellatro.util.SharedPreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Guest gating: a guest's heart on the home tab (in a Hilt host, as HomeAdvisorsTest) asks
 * mandatory-account/info and opens the mandatory sign-up (GuestMandatoryHandler); after signing in,
 * the heart reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestGatingTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void guestHeartOpensTheMandatorySignUpAndAfterSignInReachesTheServer() throws Exception {
        launch(); // no stored session: the server opens a guest one
        waitUntil(() -> SharedPreferenceHelper.getAuthToken(context()) != null);
        while (shadowOf(ZodiacApplication.get()).getNextStartedActivity() != null) ; // the screens the start opened
        FullScreenActivity main = Robolectric.buildActivity(FullScreenActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        RecyclerView list = main.findViewById(R.id.rvAdvisors);
        waitUntil(() -> list.getChildCount() >= 2);

        ItemAdvisorsCardMediumBinding.bind(list.getChildAt(1)).ivFavorite.performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent mandatory = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), mandatory.getComponent().getClassName());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("mandatory-account/info ")));
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("expert/add-to-favorite")));

        AuthActivity auth = open(mandatory);
        waitUntil(() -> auth.findViewById(R.id.tvScreenTitle) != null);
        assertEquals("Create a free account to go on",
                ((TextView) auth.findViewById(R.id.tvScreenTitle)).getText().toString());
        auth.findViewById(R.id.tvSignIn).performClick();
        waitUntil(() -> auth.findViewById(R.id.etEmail) != null);
        type(auth.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        type(auth.getWindow().getDecorView(), R.id.etPassword, "secret1");
        auth.findViewById(R.id.btnSignIn).performClick();
        waitUntil(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(main, SplashActivity.Dependencies.class).stateHolder();
        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == 2);
        Thread.sleep(600); // past the gate's 500 ms tap throttle
        ItemAdvisorsCardMediumBinding.bind(list.getChildAt(1)).ivFavorite.performClick();
        waitUntil(() -> server.favorites("anna@example.com").contains(202L));
    }
}
