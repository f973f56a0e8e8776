package com.pellatro.ui.chats.request;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.started;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.pellatro.R;
import com.pellatro.socket.SocketService;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.authorization.autologin.SplashActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.views.ChatRequestButton;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The advisor in the app gets a client's room request: the request screen, or the call notification in the
 * background; the advisor's decline reaches the client, the client's cancel closes the request.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingRequestTest {

    private static final int LUNA = 201;

    @Rule
    public final BackendServer server = new BackendServer();

    /** What Anna's own connection (her app elsewhere) receives. */
    private final List<String> annaGot = new CopyOnWriteArrayList<>();
    private WebSocket anna;
    private ActivityController<SplashActivity> app;

    /** Luna's app from the launcher, her socket logged in, and Anna's connection logged in beside it. */
    private void lunaInTheAppAndAnnaOnline() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-luna");
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        app = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitUntil(() -> server.socket().actions(LUNA).contains("getState"));
        appIn(Lifecycle.State.RESUMED);
        anna = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://127.0.0.1:" + BackendServer.PORT + "/socket?auth=token-anna").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                annaGot.add(text);
            }
        });
        anna.send("{\"a\":\"userLogin\",\"data\":{\"user_id\":101}}");
        waitUntil(() -> annaGot.stream().anyMatch(frame -> frame.contains("userLogin")));
    }

    private ActivityController<ChatHistoryActivity> chat;

    @After
    public void annaLeaves() {
        if (anna != null) anna.close(1000, null);
        // A chat screen left open would take the next tests' chat events.
        if (chat != null) chat.pause().stop().destroy();
        // The socket layer is a process-wide singleton: the next test's app starts its own.
        SocketService.getInstance().onDestroy();
    }

    /**
     * The process state ProcessLifecycleOwner reports, as Android would set it; Robolectric starts no
     * androidx.startup provider, so nothing here sets it otherwise.
     */
    private static void appIn(Lifecycle.State state) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(state);
    }

    private void annaAsksForARoom() {
        anna.send("{\"a\":\"createRoom\",\"data\":{\"userData\":{\"id\":201},\"expertData\":{\"fee\":2.99}}}");
    }

    private static ChatRequestActivity open(Intent request) {
        assertEquals(101L, request.getLongExtra("intent.user.id", 0));
        return Robolectric.buildActivity(ChatRequestActivity.class, request).setup().get();
    }

    private static void tap(ChatRequestActivity screen, int button) {
        ((ChatRequestButton) screen.findViewById(button)).findViewById(R.id.btn_chat).performClick();
    }

    @Test
    public void aRoomRequestOpensTheRequestScreenOrInTheBackgroundTheCallNotification() throws Exception {
        lunaInTheAppAndAnnaOnline();
        annaAsksForARoom();
        ChatRequestActivity screen = open(started(ChatRequestActivity.class));
        assertEquals("Anna", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        anna.send("{\"a\":\"cancelCall\"}");
        waitUntil(screen::isFinishing);

        app.pause().stop();
        appIn(Lifecycle.State.CREATED);
        annaAsksForARoom();
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        anna.send("{\"a\":\"cancelCall\"}");
        waitUntil(() -> shadowOf(notifications).getAllNotifications().isEmpty());
        annaAsksForARoom();
        waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification call = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(Notification.CATEGORY_CALL, call.category);

        call.actions[1].actionIntent.send(); // answer
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        tap(open(started(ChatRequestActivity.class)), R.id.btn_close);
    }

    @Test
    public void theAdvisorsDeclineReachesTheClientAndTheClientsCancelClosesTheRequest() throws Exception {
        lunaInTheAppAndAnnaOnline();
        annaAsksForARoom();
        ChatRequestActivity first = open(started(ChatRequestActivity.class));
        tap(first, R.id.btn_close);
        assertTrue(first.isFinishing());
        waitUntil(() -> annaGot.stream().anyMatch(frame -> frame.contains("\"a\":\"declineCall\"")));
        assertTrue(server.socket().frames(LUNA).stream().anyMatch(frame -> frame.contains("\"a\":\"declineCall\"")
                && frame.contains("\"userData\":{\"id\":101}")));

        annaAsksForARoom();
        ChatRequestActivity second = open(started(ChatRequestActivity.class));
        anna.send("{\"a\":\"cancelCall\"}");
        waitUntil(second::isFinishing);
    }

    @Test
    public void anAcceptedRequestOpensTheChatWhoseSessionTheAdvisorEnds() throws Exception {
        lunaInTheAppAndAnnaOnline();
        annaAsksForARoom();
        tap(open(started(ChatRequestActivity.class)), R.id.btn_accept);
        Intent room = started(ChatHistoryActivity.class);
        // As on a device, the room's start reaches the app before its chat screen is up: the stand-in's
        // last frame of the room (Anna's top-up offer) is out, and a ping after Luna's frames is answered.
        waitUntil(() -> annaGot.stream().anyMatch(frame -> frame.contains("\"a\":\"showBtn\"")));
        server.socket().ping(LUNA);
        waitUntil(() -> server.socket().actions(LUNA).contains("pong"));
        shadowOf(Looper.getMainLooper()).idle();
        chat = Robolectric.buildActivity(ChatHistoryActivity.class, room).setup();
        assertEquals("Anna", ((TextView) chat.get().findViewById(R.id.text_name)).getText().toString());

        chat.get().onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.chat_end_question), ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> server.socket().actions(LUNA).contains("endChat"));
        // The stand-in ended the room: the client is told.
        waitUntil(() -> annaGot.stream().anyMatch(frame -> frame.contains("\"a\":\"endChat\"")));
    }
}
