package com.pellatro.ui.auth;

import static com.pellatro.ui.auth.AuthTestSupport.type;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.pellatro.AppTestSupport;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.cases.auth.GetMandatoryScreenInfoCase;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.manadatory.GuestMandatoryHandler;
import com.pellatro.ui.manadatory.GuestMandatoryManager;
import com.pellatro.ui.manadatory.GuestMandatoryVM;
import com.pellatro.ui.manadatory.GuestMandatoryView;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;

/**
 * Guest gating: an action that needs an account asks mandatory-account/info, opens the mandatory
 * sign-up screen, and after sign-in the action goes on. The screens that gate their actions (home,
 * favourites, filters, advisor details) are not in the build yet: a plain host screen stands in for
 * them, wired as they are (GuestMandatoryView + GuestMandatoryHandler + GuestMandatoryManager).
 */
@RunWith(RobolectricTestRunner.class)
public class GuestGatingTest {

    public static class GatedScreen extends FragmentActivity implements GuestMandatoryView {
        GuestMandatoryManager manager;
        MandatorySignUpHelper helper;

        @Override
        public GuestMandatoryVM getViewModel() {
            return manager;
        }

        @Override
        public MandatorySignUpHelper getMandatorySignUpHelper() {
            return helper;
        }
    }

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void guestSignsInThroughTheMandatoryScreenAndTheActionGoesOn() throws Exception {
        StateHolder stateHolder = EntryPointAccessors
                .fromApplication(AppTestSupport.context(), SplashActivity.Dependencies.class).stateHolder();
        GatedScreen screen = Robolectric.buildActivity(GatedScreen.class).setup().get();
        screen.manager = new GuestMandatoryManager(
                new GetMandatoryScreenInfoCase(ZodiacApplication.get().getRestService()), stateHolder);
        screen.helper = new MandatorySignUpHelper(ZodiacApplication.get(), new SharedPrefManager(screen));
        new GuestMandatoryHandler(screen).subscribe();

        AtomicInteger actions = new AtomicInteger();
        screen.manager.onAnonymousActionClicked(LifecycleOwnerKt.getLifecycleScope(screen),
                () -> { actions.incrementAndGet(); return Unit.INSTANCE; });

        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent mandatory = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), mandatory.getComponent().getClassName());
        assertEquals(0, actions.get());
        assertTrue(server.requests().get(0).startsWith("mandatory-account/info "));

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

        waitUntil(() -> stateHolder.getApp().getValue().getUserType() == 2);
        Thread.sleep(600); // past the gate's 500 ms tap throttle
        screen.manager.onAnonymousActionClicked(LifecycleOwnerKt.getLifecycleScope(screen),
                () -> { actions.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, actions.get());
        assertFalse(server.requests().get(server.requests().size() - 1).startsWith("mandatory-account/info"));
    }
}
