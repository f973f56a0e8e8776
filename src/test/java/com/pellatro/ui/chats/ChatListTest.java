/*
 * Opens the chats tab of MainActivity, either for a client with a stored session or for a guest
 * who then signs in through SignInActivity and AuthActivity. The tests check the list rows,
 * opening a chat, hiding one and the screen shown without chats. chatsTab(String) stores the token
 * and launches from the splash screen. chatsTab(MainActivity) waits for the drawer's chats item,
 * selects it and waits until HistoryFragment is the primary navigation fragment. closeChat runs
 * after every test and tears down any open chat screen and the socket singleton, so chat events do
 * not carry into the next test.
 */
package com.pellatro.ui.chats;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;
import com.pellatro.databinding.ActivityChatHistoryNewBinding;
import com.pellatro.socket.SocketService;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.auth.AuthTestSupport;
import com.pellatro.ui.auth.activity.AuthActivity;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.chats.list.HistoryFragment;
import com.pellatro.ui.main.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** The chats tab of the main screen lists the client's chats from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Kept in a field only so that closeChat can destroy the chat screen a test leaves open; it
     * stays null in tests that open none.
     */
    private ActivityController<ChatHistoryActivity> chat;

    @After
    public void closeChat() {
        // A chat screen left open would take the next tests' chat events.
        if (chat != null) chat.pause().stop().destroy();
        // The socket layer is a process-wide singleton: the next test's app starts its own.
        SocketService.getInstance().onDestroy();
    }

    /** The signed-in client's main screen, on its chats tab. */
    private static MainActivity chatsTab(String token) throws Exception {
        // Stored before launch so that the app starts with this client's session instead of a
        // guest's.
        new SharedPrefManager(context()).setAuthToken(token);
        return chatsTab(Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup().get());
    }

    private static MainActivity chatsTab(MainActivity main) throws Exception {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Waits for the chats item first, because performIdentifierAction does nothing for an item
        // that is not in the menu yet.
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_chat_and_calls) != null);
        drawer.getMenu().performIdentifierAction(R.id.nav_chat_and_calls, 0);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        // The tab counts as open only when HistoryFragment is the host's primary navigation
        // fragment.
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HistoryFragment);
        return main;
    }

    private static String name(RecyclerView list, int position) {
        // getChildAt counts the laid-out child views, so the position here is a visible row, not
        // an adapter position.
        return ((TextView) list.getChildAt(position).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void clientsChatsAreListedAndARowOpensTheChat() throws Exception {
        MainActivity main = chatsTab("token-anna");
        RecyclerView list = main.findViewById(R.id.recycler_view_history);
        // Two rows for this client; the order is checked right below.
        waitUntil(() -> list.getChildCount() == 2);
        // The online advisor with unread messages first.
        assertEquals("Luna", name(list, 0));
        assertEquals("Orion", name(list, 1));

        list.getChildAt(0).performClick();
        // The row click starts ChatHistoryActivity with the advisor's id, 201 for the first row.
        Intent chat = nextStarted(main);
        assertEquals(ChatHistoryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(201L, chat.getLongExtra("intent.user.id", 0));
    }

    @Test
    public void aClientSignedInOnTheSignInScreenSeesTheChatsHistoryAndBalance() throws Exception {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup();
        MainActivity main = start.get(); // no stored session: a guest's, its socket logged in
        // The guest's session token is written asynchronously, and the wait makes sure the guest's
        // user id can be read on the next line.
        waitUntil(() -> SharedPreferenceHelper.getAuthToken(context()) != null);
        int guest = (int) new SharedPrefManager(context()).getUserId();
        // The server's socket must have seen getState from the guest, so the guest socket is
        // logged in before sign-in starts.
        waitUntil(() -> server.socket().actions(guest).contains("getState"));

        main.findViewById(R.id.text_sign_in).performClick();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, nextStarted(main)).setup().get();
        // Main is paused and stopped while the sign-in screens are in front, as it would be on a
        // device.
        start.pause().stop();
        ShadowActivity.IntentForResult forAuth = shadowOf(signIn).getNextStartedActivityForResult();
        AuthActivity auth = AuthTestSupport.open(forAuth.intent);
        AuthTestSupport.type(auth.getWindow().getDecorView(), R.id.etEmail, "anna@example.com");
        AuthTestSupport.type(auth.getWindow().getDecorView(), R.id.etPassword, "secret1");
        auth.findViewById(R.id.btnSignIn).performClick();
        waitUntil(auth::isFinishing);
        // Passes the auth screen's result code and intent to SignInActivity under the intent it
        // started, as the activity result would arrive.
        shadowOf(signIn).receiveResult(forAuth.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // restart and resume return main to the front through the lifecycle path of an activity
        // coming back from the background.
        start.restart().resume(); // back on the main screen

        // The same main instance is reused, so the chats tab is selected on the screen that saw
        // the guest session and the sign-in.
        RecyclerView list = chatsTab(main).findViewById(R.id.recycler_view_history);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        // Stored in the field so that closeChat destroys this chat screen after the test.
        chat = Robolectric.buildActivity(ChatHistoryActivity.class, nextStarted(main)).setup();
        ActivityChatHistoryNewBinding luna = ActivityChatHistoryNewBinding.bind(chat.get().findViewById(R.id.activity_chat_history));
        // The chat history shows three items once it has loaded.
        waitUntil(() -> luna.recyclerViewHistory.getAdapter().getItemCount() == 3);
        // The balance the app holds, before any minute is charged.
        waitUntil(() -> "$0.00".contentEquals(luna.toolbar.textBalance.getText()));
    }

    @Test
    public void hiddenChatReachesTheServerAndLeavesTheList() throws Exception {
        MainActivity main = chatsTab("token-anna");
        RecyclerView list = main.findViewById(R.id.recycler_view_history);
        waitUntil(() -> list.getChildCount() == 2);

        list.getChildAt(1).performLongClick();
        // The long-press dialog's hide item leads to a confirmation AlertDialog, whose positive
        // button sends the hide request.
        ShadowDialog.getLatestDialog().findViewById(R.id.hide_chat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The second row's chat is sent with chat_id 2 in the hide request.
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("entities/hide-chat") && r.contains("\"chat_id\":2")));
        // The list shrinks to one row after the request, leaving only the first chat.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Luna", name(list, 0));
    }

    @Test
    public void clientWithoutChatsSeesAnOnlineAdvisor() throws Exception {
        MainActivity main = chatsTab("token-ben");
        TextView online = main.findViewById(R.id.tv_psychic_online);
        // The layout for a client without chats becomes visible once the empty list has loaded.
        waitUntil(() -> main.findViewById(R.id.no_chats_layout).getVisibility() == View.VISIBLE);
        assertEquals("Luna is online now", online.getText().toString());
        // At least one suggested message is shown alongside the online advisor.
        assertTrue(((RecyclerView) main.findViewById(R.id.recycler_view_suggested_messages)).getChildCount() > 0);
    }
}
