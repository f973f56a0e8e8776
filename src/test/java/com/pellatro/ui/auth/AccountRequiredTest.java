package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static com.pellatro.ui.auth.AuthTestSupport.open;
import static com.pellatro.ui.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.fragment.private_messages.ExpertNotificationContract;
import com.pellatro.fragment.private_messages.ExpertNotificationPresenter;
import com.pellatro.model.auth.MandatorySignUpErrorResponse;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Error 24: a guest's request that needs an account is refused by the server; the presenter reads the
 * refusal and has the screen open the mandatory sign-up (FullScreenActivity), with no error shown; the
 * guest signs in, and the request goes on. The chat screen that asks for advisor notifications
 * (PrivateMessagesFragment) is not in the build yet: a plain screen stands in for it, wired as it is
 * (ExpertNotificationContract.View + ExpertNotificationPresenter, the sign-up opened as it opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequiredTest {

    public static class NotificationScreen extends FragmentActivity implements ExpertNotificationContract.View {
        SetNotificationType result;
        String error;

        @Override public void showNotificationSetLoading() { }
        @Override public void hideLoading() { }
        @Override public void showSetExpertNotificationResult(SetNotificationType type) { result = type; }
        @Override public void startMandatorySignIn(MandatorySignUpErrorResponse response) {
            Intent intent = new Intent(this, FullScreenActivity.class);
            intent.putExtra("KEY_SCREEN_TYPE", FullScreenActivity.ScreenType.MandatorySignUp);
            intent.putExtra("data", response);
            startActivity(intent);
        }
        @Override public void showError(String message) { error = message; }
    }

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void guestSignsInOnTheMandatoryScreenAndTheRefusedRequestGoesOn() throws Exception {
        launch(); // no stored session: the server opens a guest one
        waitUntil(() -> SharedPreferenceHelper.getAuthToken(context()) != null);
        Application app = ZodiacApplication.get();
        waitUntil(() -> { // the start goes on to the main screen
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });

        NotificationScreen screen = Robolectric.buildActivity(NotificationScreen.class).setup().get();
        ExpertNotificationPresenter presenter = new ExpertNotificationPresenter(
                "AccountRequiredTest", new MandatorySignUpHelper(app, new SharedPrefManager(app)));
        presenter.attachView(screen);
        presenter.setExpertNotification(201, SetNotificationType.NEXT_TIME);

        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent mandatory = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), mandatory.getComponent().getClassName());
        assertNull(screen.error);
        assertNull(server.expertNotification("anna@example.com", 201));

        FullScreenActivity fullScreen = Robolectric.buildActivity(FullScreenActivity.class, mandatory).setup().get();
        waitUntil(() -> fullScreen.findViewById(R.id.tvScreenTitle) != null);
        assertEquals("Create a free account to go on",
                ((TextView) fullScreen.findViewById(R.id.tvScreenTitle)).getText().toString());

        fullScreen.findViewById(R.id.tvSignIn).performClick();
        ShadowActivity.IntentForResult forAuth = shadowOf(fullScreen).getNextStartedActivityForResult();
        AuthActivity auth = open(forAuth.intent);
        waitUntil(() -> auth.findViewById(R.id.etEmail) != null);
        type(auth.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        type(auth.getWindow().getDecorView(), R.id.etPassword, "secret1");
        auth.findViewById(R.id.btnSignIn).performClick();
        waitUntil(auth::isFinishing);
        shadowOf(fullScreen).receiveResult(forAuth.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertTrue(fullScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fullScreen).getResultCode());

        presenter.handleAfterMandatorySignIn(); // as the chat screen does once it is back
        waitUntil(() -> screen.result != null);
        assertEquals(SetNotificationType.NEXT_TIME, screen.result);
        assertEquals(Integer.valueOf(1), server.expertNotification("anna@example.com", 201));
    }
}
