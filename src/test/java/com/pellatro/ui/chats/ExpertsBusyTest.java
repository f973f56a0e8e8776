/*
 * Drives the chat screen under Robolectric, against a local BackendServer, for the case where the
 * advisor asked for can't take the chat. It checks the panel of other advisors the screen suggests
 * and the offline notice's switch. Each test sets advisor statuses through the server's
 * force-status endpoint, signs a client in from the launcher, opens an advisor's profile and
 * presses a call/chat button. It then reads the chat screen's views and the requests the server
 * logged. Every screen built through open goes into screens, so the @After method can tear it down
 * and stop the process-wide socket before the next test.
 */
package com.pellatro.ui.chats;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.grantInternetAsAtInstall;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.started;
import static com.pellatro.AppTestSupport.uploadedEvent;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellatro.R;
import com.pellatro.socket.SocketService;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The chat screen's suggestions of other advisors when the advisor asked for can't take the chat
 * (ExpertBusyFragment in holderFragmentExperts), and the offline advisor's notice beside it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExpertsBusyTest {

    /**
     * The rule starts the local server each test talks to, over HTTP on BackendServer.PORT and
     * over its socket.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each controller is walked through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // SocketService is a process-wide singleton, so it is stopped here or the next test's app
        // would find this test's socket still running.
        SocketService.getInstance().onDestroy();
    }

    /** The advisor's own app sets the advisor's status (force-status), as its status control does. */
    private static void advisorSetsStatus(String token, int status) throws Exception {
        // The JSON is built by concatenation, so the token is inserted unescaped and must not
        // contain a quote.
        RequestBody body = RequestBody.create("{\"auth\":\"" + token + "\",\"status\":" + status + "}",
                MediaType.get("application/json"));
        // The call is synchronous, so the status is set on the server before the client's app
        // starts; closing the response releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/force-status")
                .post(body).build()).execute().close();
    }

    /** Anna's app from the launcher, her socket logged in. */
    private void annaSignedIn() throws Exception {
        // The stored token is what the launched app signs in with.
        new SharedPrefManager(context()).setAuthToken("token-anna");
        launch();
        // The server's socket seeing getState from user 101 marks the app's socket as logged in.
        waitUntil(() -> server.socket().actions(101).contains("getState"));
        while (shadowOf((Application) context()).getNextStartedActivity() != null) ; // the screens the start opened
    }

    /** The advisor's profile, then one of its call/chat buttons: the chat screen it opens. */
    private ActivityController<ChatHistoryActivity> chatFromProfile(long advisorId, String name, boolean chatButton)
            throws Exception {
        Intent profileIntent = new Intent(context(), AdvisorDetailsActivity.class).putExtra("expert_id", advisorId);
        ActivityController<AdvisorDetailsActivity> profile = open(AdvisorDetailsActivity.class, profileIntent);
        // The title matches only once the profile has loaded the advisor from the server, so the
        // buttons are bound before the click.
        waitUntil(() -> name.equals(String.valueOf(profile.get().getSupportActionBar().getTitle())));
        CallChatButtons buttons = profile.get().findViewById(R.id.callChatButtons);
        (chatButton ? buttons.buttonChat : buttons.buttonMessage).findViewById(R.id.content).performClick();
        // started is given the chat screen the button asked for, and that intent is built into a
        // live screen.
        return open(ChatHistoryActivity.class, started(ChatHistoryActivity.class));
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** The suggestion cards shown, by name, once the panel lists some. */
    private static RecyclerView suggestions(ChatHistoryActivity chat) throws InterruptedException {
        // The list view and its first row appear only after the server answers, so both are polled
        // for; a null row means nothing has been laid out yet.
        waitUntil(() -> chat.findViewById(R.id.list_experts) != null
                && ((RecyclerView) chat.findViewById(R.id.list_experts)).findViewHolderForAdapterPosition(0) != null);
        return chat.findViewById(R.id.list_experts);
    }

    /** A second of the app's work, for an answer that changes nothing to arrive. */
    private static void settle() throws InterruptedException {
        // The deadline is fixed once, before polling, so the wait ends a second of wall-clock time
        // after the call.
        long until = System.currentTimeMillis() + 1000;
        // This is used where the expected outcome is that nothing changes, which no condition can
        // wait for directly.
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    private static String name(RecyclerView list, int position) {
        // This throws if the row at position is not laid out, so callers first wait for it through
        // suggestions or waitUntil.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void anUnreachableAdvisorsChatSuggestsTheAdvisorsOnline() throws Exception {
        // Status 1 for advisor Orion is set before sign-in, so the first suggestion request
        // already sees it.
        advisorSetsStatus("token-orion", 1);
        annaSignedIn();

        // Luna is online but her app is not connected: the server can't reach her.
        ActivityController<ChatHistoryActivity> chat = chatFromProfile(201, "Luna", true);
        RecyclerView list = suggestions(chat.get());
        // Exactly one card means only Orion matched among the advisors the server returned.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Orion", name(list, 0));
        assertEquals(View.VISIBLE, chat.get().findViewById(R.id.text_choose_advisor).getVisibility());

        // Back on the screen, the suggestions stay.
        chat.pause().resume();
        // After resume, the rows may be rebuilt, so the test waits for a laid-out first row before
        // counting again.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        // The card's click opens the profile of the advisor it shows, id 202.
        assertEquals(202L, started(AdvisorDetailsActivity.class).getLongExtra("expert_id", 0));
    }

    @Test
    public void aBusyAdvisorsChatListsTheAdvisorsOnlineWhoseChatButtonStartsAChat() throws Exception {
        grantInternetAsAtInstall(); // the analytics client needs it
        advisorSetsStatus("token-orion", 2);
        annaSignedIn();

        // The message button (false) is used here instead of the chat button.
        ActivityController<ChatHistoryActivity> chat = chatFromProfile(202, "Orion", false);
        RecyclerView list = suggestions(chat.get());
        assertEquals("Luna", name(list, 0));
        // The suggestion request asked the server for advisors with status 1.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("expert/list ") && r.contains("\"status\":1")));
        // The next page (offset 10) is empty and leaves the list as it is.
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("expert/list ") && r.contains("\"offset\":10")));
        // The second page's empty answer must leave the list unchanged, and no event signals that,
        // so the test waits for the app to handle it.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        ((CallChatButtons) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_chat_buttons))
                .buttonChat.findViewById(R.id.content).performClick();
        Intent luna = started(ChatHistoryActivity.class);
        // The card's chat button opens a chat with advisor 201, carried in intent.user.id.
        assertEquals(201L, luna.getLongExtra("intent.user.id", 0));
        // The analytics event carries the fee of the session asked for (the chat's, not the call's).
        JsonObject initiated = uploadedEvent(server, "Chat Initiated");
        // The fee is compared with a tolerance of 0.001 because it travels as a float.
        assertEquals(2.99f, initiated.getAsJsonObject("properties").get("price").getAsFloat(), 0.001f);
    }

    @Test
    public void theOfflineNoticeShowsTheStoredChoiceWithoutSendingItAgain() throws Exception {
        annaSignedIn();
        ActivityController<ChatHistoryActivity> chat = chatFromProfile(202, "Orion", false);
        // The switch exists only once the offline notice has been shown.
        waitUntil(() -> chat.get().findViewById(R.id.switch_notify) != null);
        chat.get().findViewById(R.id.switch_notify).performClick();
        // The server has stored value 1 for this user and advisor 202, which proves the click was
        // sent.
        waitUntil(() -> Integer.valueOf(1).equals(server.expertNotification("anna@example.com", 202)));
        // The controller is removed from screens before it is destroyed here, so @After doesn't
        // destroy it a second time.
        screens.remove(chat);
        chat.pause().stop().destroy();

        ActivityController<ChatHistoryActivity> again = chatFromProfile(202, "Orion", false);
        // On the reopened screen, the switch must come up checked from the stored choice, without
        // any click.
        waitUntil(() -> again.get().findViewById(R.id.switch_notify) != null
                && ((CompoundButton) again.get().findViewById(R.id.switch_notify)).isChecked());
        // An unwanted second request would come without any visible sign, so the test gives it
        // time before counting.
        settle();
        // Exactly one set-notification request means reopening the chat only read the choice and
        // never sent it again.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("expert/set-notification ")).count());
    }
}
