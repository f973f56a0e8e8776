package com.pellatro.ui.auth;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.started;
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

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.socket.SocketService;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Error 24: a guest's request that needs an account is refused by the server; the app opens the
 * mandatory sign-up screen (FullScreenActivity), the guest signs in, and the request goes on. The
 * request: in the chat with an offline advisor, the switch that asks to be told when the advisor is
 * back (the chat screen's PrivateMessagesFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequiredTest {

    @Rule
    public final BackendServer server = new BackendServer();

    private ActivityController<ChatHistoryActivity> chat;

    @After
    public void closeSocket() {
        // A chat screen left open would take the next tests' chat events.
        if (chat != null) chat.pause().stop().destroy();
        // The socket layer is a process-wide singleton: the next test's app starts its own.
        SocketService.getInstance().onDestroy();
    }

    @Test
    public void guestSignsInOnTheMandatoryScreenAndTheRefusedRequestGoesOn() throws Exception {
        launch(); // no stored session: the server opens a guest one
        waitUntil(() -> SharedPreferenceHelper.getAuthToken(context()) != null);
        Application app = ZodiacApplication.get();
        int guest = (int) new SharedPrefManager(app).getUserId();
        waitUntil(() -> server.socket().actions(guest).contains("getState"));
        while (shadowOf(app).getNextStartedActivity() != null) ; // the screens the start opened

        // Orion is offline: his profile offers only a message, which opens his chat.
        Intent profileIntent = new Intent(app, AdvisorDetailsActivity.class).putExtra("expert_id", 202L);
        AdvisorDetailsActivity profile = Robolectric.buildActivity(AdvisorDetailsActivity.class, profileIntent).setup().get();
        waitUntil(() -> "Orion".equals(String.valueOf(profile.getSupportActionBar().getTitle())));
        ((CallChatButtons) profile.findViewById(R.id.callChatButtons)).buttonMessage.findViewById(R.id.content).performClick();
        chat = Robolectric.buildActivity(ChatHistoryActivity.class, started(ChatHistoryActivity.class)).setup();
        waitUntil(() -> chat.get().findViewById(R.id.switch_notify) != null);
        chat.get().findViewById(R.id.switch_notify).performClick();

        // The start's main screen may come later than the splash: started() passes over it.
        Intent mandatory = started(FullScreenActivity.class);
        assertNull(server.expertNotification("anna@example.com", 202));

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

        chat.pause().resume(); // back on the chat screen
        waitUntil(() -> Integer.valueOf(1).equals(server.expertNotification("anna@example.com", 202)));
    }
}
