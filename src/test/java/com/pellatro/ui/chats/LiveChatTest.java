/*
 * Runs the chat screen end to end under Robolectric against a local BackendServer, with a second
 * WebSocket opened by the test acting as the advisor. A typical test signs a client in from the
 * launcher, opens the advisor's profile, presses its chat button and waits for the screen to ask
 * for history. paidSession adds the advisor's login and room entry on top of that, so the session
 * timer runs. Checks then read the bound views, the frames the server's socket logged per user,
 * the HTTP requests it recorded and the frames the advisor's connection collected in
 * advisorFrames. The advisor socket and the screens built through open are closed after each test,
 * along with the socket singleton.
 */
package com.pellatro.ui.chats;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.started;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellatro.R;
import com.pellatro.databinding.ActivityAdvisorDetailsBinding;
import com.pellatro.databinding.ActivityChatHistoryNewBinding;
import com.pellatro.socket.SocketService;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.balance.AddFoundsActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.dashboard.brands.union.questions.chat.QuestionActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The live chat with an advisor, opened from the advisor's profile: history, messages both ways with
 * their marks, the paid room with its timer and balance, the end and the review. The advisor is a
 * second connection to the stand-in's socket.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    /**
     * User ids of accounts the server knows: the advisor the chats are with, and a client used for
     * paid sessions.
     */
    private static final int LUNA = 201;
    private static final int CLEO = 103;

    @Rule
    public final BackendServer server = new BackendServer();

    private WebSocket advisor;
    /** The screens a test opened, destroyed after it (the app's StackManager outlives a test). */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * OkHttp calls the listener on its own thread while the test thread streams this list, so a
     * copy-on-write list lets both work at once without a ConcurrentModificationException.
     */
    private final List<String> advisorFrames = new CopyOnWriteArrayList<>();

    @After
    public void closeConnections() {
        // Cancelling drops the connection at once, without a close handshake.
        if (advisor != null) advisor.cancel();
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // The socket layer is a process-wide singleton: the next test's app starts its own.
        SocketService.getInstance().onDestroy();
    }

    /** The signed-in client's app from the launcher, then Luna's profile and its chat button. */
    private ActivityChatHistoryNewBinding openChatWithLuna(String token, int clientId) throws Exception {
        // Signing in first means the client's socket is logged in before the chat screen sends
        // anything.
        signedIn(token, clientId);
        Intent profileIntent = new Intent(context(), AdvisorDetailsActivity.class).putExtra("expert_id", (long) LUNA);
        // The profile is built directly and is not added to screens.
        AdvisorDetailsActivity profile = Robolectric.buildActivity(AdvisorDetailsActivity.class, profileIntent).setup().get();
        // The profile layout's root has the id activity_chat_history, so the binding is made over
        // that view.
        ActivityAdvisorDetailsBinding details = ActivityAdvisorDetailsBinding.bind(profile.findViewById(R.id.activity_chat_history));
        waitUntil(() -> "Luna".equals(String.valueOf(profile.getSupportActionBar().getTitle())));
        details.callChatButtons.buttonChat.findViewById(R.id.content).performClick();
        ChatHistoryActivity screen = open(ChatHistoryActivity.class, started(ChatHistoryActivity.class));
        try {
            // The wait ends when the client has asked for the chat's entities, that is, the
            // history the screen shows.
            waitUntil(() -> server.socket().actions(clientId).contains("entities"));
        } catch (AssertionError e) {
            // On timeout, the error is replaced by one listing every frame the client sent, to
            // show how far the chat got.
            throw new AssertionError("sent: " + server.socket().frames(clientId));
        }
        return ActivityChatHistoryNewBinding.bind(screen.findViewById(R.id.activity_chat_history));
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that closeConnections destroys the screen after the test.
        screens.add(screen);
        return screen.get();
    }

    /** Luna's own connection, logged in. */
    private void advisorConnects() throws Exception {
        // Port 8089 is written into the URL here, and the token in the query string signs the
        // connection in as the advisor.
        advisor = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:8089/socket?auth=token-luna").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // Every text frame is kept, so later checks can match any frame that has
                        // arrived so far.
                        advisorFrames.add(text);
                    }
                });
        advisorSends("advisorLogin", "{\"user_id\":201}");
        // The server echoes the advisorLogin action back, and waiting for it orders the login
        // before anything the test sends next.
        waitUntil(() -> advisorGot("\"a\":\"advisorLogin\""));
    }

    private void advisorSends(String action, String data) {
        // The data argument is inserted as raw JSON, so callers pass an object literal such as
        // {"id":101}.
        advisor.send("{\"a\":\"" + action + "\",\"data\":" + data + "}");
    }

    private boolean advisorGot(String part) {
        // This is a substring test on whole frames, so a part like "Hi Luna" matches in any field
        // of any frame.
        return advisorFrames.stream().anyMatch(frame -> frame.contains(part));
    }

    /** The toolbar's session timer runs (Chronometer.start). */
    private static boolean timerStarted(Chronometer timer) {
        try {
            // Chronometer has no public getter for whether it runs, so its private mStarted field
            // is read by reflection.
            Field started = Chronometer.class.getDeclaredField("mStarted");
            started.setAccessible(true);
            return started.getBoolean(timer);
        } catch (ReflectiveOperationException e) {
            // If the field is missing on this platform version, the test fails rather than
            // reporting the timer as stopped.
            throw new AssertionError(e);
        }
    }

    /** The delivery mark's picture on an outgoing row, 0 while the row is not laid out. */
    private static int mark(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Returning 0 for a missing row lets waitUntil keep polling instead of throwing; the
        // shadow tells which drawable resource the ImageView was given.
        return row == null ? 0 : shadowOf(((ImageView) row.itemView.findViewById(R.id.ivStatus)).getDrawable()).getCreatedFromResId();
    }

    private static String text(RecyclerView list, int position) {
        // This throws if the row isn't laid out, so callers wait for it first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void theProfilesChatButtonOpensTheChatWithItsHistory() throws Exception {
        ActivityChatHistoryNewBinding chat = openChatWithLuna("token-anna", 101);

        // The three rows are the history the server holds for this chat.
        waitUntil(() -> chat.recyclerViewHistory.getAdapter().getItemCount() == 3);
        assertEquals("Luna", chat.toolbar.textName.getText().toString());
        assertEquals("Hello Anna, what would you like to know?", text(chat.recyclerViewHistory, 0));
        assertEquals("The cards show a new start in spring.", text(chat.recyclerViewHistory, 2));
        // The client logged into the chat with advisor 201.
        assertTrue(server.socket().frames(101).stream().anyMatch(f -> f.contains("\"a\":\"chatLogin\"") && f.contains("\"id\":201")));
        // The unread message is marked read on the server.
        waitUntil(() -> server.socket().frames(101).stream().anyMatch(f -> f.contains("\"a\":\"readMessage\"") && f.contains("\"id\":13")));
    }

    @Test
    public void messagesGoBothWaysWithTheirMarksAndTyping() throws Exception {
        ActivityChatHistoryNewBinding chat = openChatWithLuna("token-anna", 101);
        advisorConnects();
        // The advisor's chatLogin with client 101 puts both sides in the same chat, so messages
        // are relayed between them.
        advisorSends("chatLogin", "{\"id\":101}");
        waitUntil(() -> advisorGot("\"a\":\"chatLogin\""));

        ((EditText) chat.layoutChatInput.findViewById(R.id.edit_message)).setText("Hi Luna");
        chat.layoutChatInput.findViewById(R.id.button_send).performClick();
        RecyclerView list = chat.recyclerViewHistory;
        // Row 3 follows the three history rows; the advisor receiving the text shows the server
        // relayed it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null && advisorGot("Hi Luna"));
        waitUntil(() -> mark(list, 3) == R.drawable.ic_message_sent);

        // This is the relayed frame of the message just sent, carrying the ids the server gave it.
        String sent = advisorFrames.stream().filter(f -> f.contains("Hi Luna")).findFirst().get();
        // The greedy leading .* takes the last "mid" in the frame; for …"mid":"abc","id":42} the
        // result is abc.
        String mid = sent.replaceAll(".*\"mid\":\"([^\"]+)\".*", "$1");
        // The pattern needs a quote right before id, so "user_id" and similar keys are skipped; in
        // the example above it gives 42.
        String id = sent.replaceAll(".*\"id\":(\\d+).*", "$1");
        // The marks advance in order: sent on the server's acknowledgement, delivered on
        // msgDelivered with the mid, read on readMessage with the numeric id.
        advisorSends("msgDelivered", "{\"mid\":\"" + mid + "\"}");
        waitUntil(() -> mark(list, 3) == R.drawable.ic_message_delivered);
        advisorSends("readMessage", "{\"id\":" + id + "}");
        waitUntil(() -> mark(list, 3) == R.drawable.ic_message_read);

        // An empty writeStatus is enough for the toolbar to show the typing text in place of the
        // status.
        advisorSends("writeStatus", "{}");
        waitUntil(() -> context().getString(R.string.chat_typing).contentEquals(chat.toolbar.textStatus.getText()));
        advisorSends("chatMessage", "{\"message\":\"Hello Anna\",\"mid\":\"luna-1\"}");
        // The advisor's message lands as row 4, after the client's own row 3.
        waitUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        assertEquals("Hello Anna", text(list, 4));
        // The app reports the message delivered and read.
        waitUntil(() -> advisorGot("\"a\":\"msgDelivered\"") && advisorFrames.stream()
                .anyMatch(f -> f.contains("\"a\":\"readMessage\"")));
    }

    /** The client asks Luna for a chat and she enters the room. */
    private ActivityChatHistoryNewBinding paidSession(String token, int clientId) throws Exception {
        // The advisor connects before the client opens the chat, so the room the client creates
        // can reach her.
        advisorConnects();
        ActivityChatHistoryNewBinding chat = openChatWithLuna(token, clientId);
        // Opening a chat with the advisor online makes the client's app ask for a room.
        waitUntil(() -> server.socket().actions(clientId).contains("createRoom"));
        // startCall is how the server passes the room request on to the advisor.
        waitUntil(() -> advisorGot("\"a\":\"startCall\""));
        // The room is entered with chat_id 0 and the client's id as the opponent, which starts the
        // paid session on the client's screen.
        advisorSends("enterRoom", "{\"chat_id\":0,\"opponent_id\":" + clientId + "}");
        // The running timer marks the client's screen as being in a paid session.
        waitUntil(() -> timerStarted(chat.toolbar.chronometer));
        return chat;
    }

    @Test
    public void aPaidSessionRunsTheTimerAndTheBalanceFalls() throws Exception {
        ActivityChatHistoryNewBinding chat = paidSession("token-cleo", CLEO);
        // The room was asked for at the chat's fee of 2.99.
        assertTrue(server.socket().frames(CLEO).stream().anyMatch(f -> f.contains("\"a\":\"createRoom\"") && f.contains("\"fee\":2.99")));

        // One minute is charged at once instead of after a minute of waiting.
        server.socket().chat().chargeMinuteNow();
        // One charge of 2.99 leaving $22.01 implies the account held $25.00 before it.
        waitUntil(() -> "$22.01".contentEquals(chat.toolbar.textBalance.getText()));
    }

    @Test
    public void endingTheChatAsksForAReviewThatReachesTheServer() throws Exception {
        ActivityChatHistoryNewBinding chat = paidSession("token-cleo", CLEO);
        ChatHistoryActivity screen = (ChatHistoryActivity) chat.getRoot().getContext();

        // Back during a session asks for confirmation instead of leaving.
        screen.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // Confirming sends endChat from the client.
        waitUntil(() -> server.socket().actions(CLEO).contains("endChat"));
        waitUntil(() -> chat.reviewContainerView.getVisibility() == View.VISIBLE);

        ((RatingBar) chat.reviewContainerView.findViewById(R.id.rating)).setRating(4);
        chat.reviewContainerView.findViewById(R.id.button_rate).performClick();
        waitUntil(() -> chat.reviewContainerView.getVisibility() == View.GONE);
        // The review request carries the rating as 4.0, the float the RatingBar holds.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("add-chat-review ") && r.contains("\"rating\":4.0")));
    }

    @Test
    public void aPictureIsUploadedShownAndRelayed() throws Exception {
        ActivityChatHistoryNewBinding chat = openChatWithLuna("token-anna", 101);
        ChatHistoryActivity screen = (ChatHistoryActivity) chat.getRoot().getContext();
        advisorConnects();
        advisorSends("chatLogin", "{\"id\":101}");
        waitUntil(() -> advisorGot("\"a\":\"chatLogin\""));
        File picture = new File(context().getCacheDir(), "photo.png");
        // The file the picker will return is written first, so it exists when the result is
        // delivered.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode(PNG));
        }

        chat.layoutChatInput.findViewById(R.id.iv_gallery).performClick();
        // The gallery button starts an activity for a result; its intent is needed to reply to
        // that request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker's answer is a file Uri to the picture just written.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView list = chat.recyclerViewHistory;
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        // The picture is uploaded to the endpoint for advisor 201's entities.
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("entities/201/images ")));
        // The advisor receives a message of type 10 that points into /chat-files/0.
        waitUntil(() -> advisorGot("\"type\":10") && advisorGot("/chat-files/0"));
        // Row 3 is the picture row, which has an image view.
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_picture) != null);
    }

    @Test
    public void theTopUpOfferChecksTheLimitAndTipsFollowTheSession() throws Exception {
        ActivityChatHistoryNewBinding chat = paidSession("token-ben", 102);
        ChatHistoryActivity screen = (ChatHistoryActivity) chat.getRoot().getContext();
        // Ben's $2.50 is under two minutes of the fee: the server offers a top-up.
        waitUntil(() -> chat.buttonShowFromSocket.getVisibility() == View.VISIBLE);
        chat.buttonShowFromSocket.performClick();
        // started needs an AddFoundsActivity intent, so this passes only if the button opened the
        // top-up screen.
        started(AddFoundsActivity.class);
        // The top-up limit check was sent with a price of 10.0.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("top-up-limit ") && r.contains("\"price\":10.0")));

        screen.onBackPressed();
        // The confirm dialog's OK ends the session, after which tips are offered.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> chat.tipsContainerView.getVisibility() == View.VISIBLE);
        ViewGroup tips = chat.tipsContainerView.findViewById(R.id.tip_buttons);
        // Three tip amounts are offered.
        assertEquals(3, tips.getChildCount());
        tips.getChildAt(0).performClick();
        waitUntil(() -> chat.tipsContainerView.getVisibility() == View.GONE);
        // The first tip button pays 1.0.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("add-tips ") && r.contains("\"amount\":1.0")));
        // $2.50 less the $1.00 tip leaves $1.50.
        waitUntil(() -> "$1.50".contentEquals(chat.toolbar.textBalance.getText()));
    }

    @Test
    public void couponsAndProductsAreOfferedInTheChat() throws Exception {
        ActivityChatHistoryNewBinding chat = openChatWithLuna("token-anna", 101);
        // The coupon feed loads from the server after the screen opens, so the test waits until it
        // has coupons.
        waitUntil(() -> chat.couponFeedView.hasCoupons());
        chat.couponFeedView.findViewById(R.id.coupon_view).performClick();
        // Taking the coupon sends its id, 8, to the server.
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("add-user-coupon ") && r.contains("\"coupon_id\":8")));

        advisorConnects();
        advisorSends("chatLogin", "{\"id\":101}");
        // Logging into the chat sends the advisor a productList that includes the product she then
        // offers.
        waitUntil(() -> advisorGot("\"a\":\"productList\"") && advisorGot("Tarot spread"));
        // The offer is relayed to the client as a product row, carrying its name, id and price.
        advisorSends("productMessage", "{\"message\":\"Tarot spread\",\"mid\":\"p1\",\"product_id\":1,\"price\":9.99}");
        RecyclerView list = chat.recyclerViewHistory;
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        View product = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Tarot spread", ((TextView) product.findViewById(R.id.tv_product_name)).getText().toString());
        // The price of 9.99 is shown with a dollar sign.
        assertEquals("$9.99", ((TextView) product.findViewById(R.id.tv_product_price)).getText().toString());
    }

    @Test
    public void aVoiceMessageIsRecordedUploadedAndShown() throws Exception {
        ActivityChatHistoryNewBinding chat = paidSession("token-cleo", CLEO);
        ChatHistoryActivity screen = (ChatHistoryActivity) chat.getRoot().getContext();
        // The permission is granted so the record button starts recording instead of asking.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The row count is taken before recording, so the voice message's own row can be counted.
        int rows = chat.recyclerViewHistory.getAdapter().getItemCount();

        chat.layoutChatInput.findViewById(R.id.button_audio_record).performClick();
        // The stop button exists only once the recording panel is on screen.
        waitUntil(() -> screen.findViewById(R.id.rightBtnStopRecord) != null);
        // What the microphone recorded, where the recorder writes it.
        try (FileOutputStream out = new FileOutputStream(new File(context().getExternalCacheDir(), "voice_record.MPEG_4.AAC_LC.m4a"))) {
            // Robolectric records nothing, so these bytes are placed in the recorder's output file
            // before recording stops.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        screen.findViewById(R.id.rightBtnStopRecord).performClick();
        // Sending goes through two requests: the upload of the file, then the creation of the
        // message.
        screen.findViewById(R.id.rightBtnSendRecord).performClick();

        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("entities/upload-audio-message ")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("entities/create-audio-message ")));
        // One new row appears, and the advisor receives a message of type 18.
        waitUntil(() -> chat.recyclerViewHistory.getAdapter().getItemCount() == rows + 1 && advisorGot("\"type\":18"));
        // Sending the recording removes the recording panel's fragment.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_voice_record) == null);
    }

    /** A client's room entered, as the server tells the advisor's app. */
    private static JsonObject roomOf(int clientId, String clientName) {
        // The client's id and name are inserted unescaped, so a name must not contain a quote; the
        // room is id 900 at a fee of 2.99.
        return JsonParser.parseString("{\"expertData\":{\"id\":201,\"name\":\"Luna\",\"hello_message\":\"\",\"first_chat_flag\":false},"
                + "\"userData\":{\"id\":" + clientId + ",\"name\":\"" + clientName + "\"},\"roomData\":{\"id\":900,\"fee\":2.99},"
                + "\"productData\":{\"price_list\":[]},\"active_chat\":1,\"is_available_audio_message\":true}").getAsJsonObject();
    }

    /** The app started from the launcher with the account's stored session, its socket logged in. */
    private Application signedIn(String token, int userId) throws Exception {
        new SharedPrefManager(context()).setAuthToken(token);
        launch();
        // The getState frame from this user marks the socket as logged in.
        waitUntil(() -> server.socket().actions(userId).contains("getState"));
        Application app = (Application) context();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the screens the start opened
        // The application is returned so tests can inspect the activities started later.
        return app;
    }

    @Test
    public void theAdvisorsChatOpensWhenAClientsRoomIsEntered() throws Exception {
        // The app is signed in as the advisor, not as a client.
        Application app = signedIn("token-luna", LUNA);

        // The server pushes a room entry to the advisor's socket, and the app starts the chat
        // screen for it.
        server.socket().send(LUNA, "enterRoom", roomOf(101, "Anna"));
        ChatHistoryActivity screen = open(ChatHistoryActivity.class, started(ChatHistoryActivity.class));
        ActivityChatHistoryNewBinding chat = ActivityChatHistoryNewBinding.bind(screen.findViewById(R.id.activity_chat_history));
        assertEquals("Anna", chat.toolbar.textName.getText().toString());
        // The client's history, three rows, loads into the new screen.
        waitUntil(() -> chat.recyclerViewHistory.getAdapter().getItemCount() == 3);

        // With the chat open, the next client's room replaces it (ChatEnterRoomEvent).
        server.socket().send(LUNA, "enterRoom", roomOf(102, "Ben"));
        // The screen already open takes over the new client's chat.
        waitUntil(() -> "Ben".contentEquals(chat.toolbar.textName.getText()));
        // The app logs into the new client's chat, id 102.
        waitUntil(() -> server.socket().frames(LUNA).stream().anyMatch(f -> f.contains("\"a\":\"chatLogin\"") && f.contains("\"id\":102")));
        // Every activity started since then is drained; none may be another chat screen, so the
        // room replaced the chat in place.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(ChatHistoryActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aQuestionRoomOpensTheQuestionChatWithItsHistory() throws Exception {
        Application app = signedIn("token-anna", 101);

        // The question room is pushed for chat 7 with advisor 201.
        server.socket().send(101, "quizEnterRoom", JsonParser.parseString(
                "{\"chat_id\":7,\"opponent_id\":201,\"opponent_name\":\"Luna\",\"opponent_avatar\":\"\",\"already_active\":1}"));
        QuestionActivity questions = open(QuestionActivity.class, started(QuestionActivity.class));
        RecyclerView list = questions.findViewById(R.id.recycler_view_questions);
        // The history the server sends is saved in the local store, which the list shows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The app asks for chat 7's entries over the socket.
        assertTrue(server.socket().frames(101).stream().anyMatch(f -> f.contains("\"a\":\"quizEntities\"") && f.contains("\"chat_id\":7")));
    }

    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
}
