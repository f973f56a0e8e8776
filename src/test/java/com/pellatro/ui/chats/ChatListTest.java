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
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.chats.list.HistoryFragment;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The chats tab of the main screen lists the client's chats from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /** The signed-in client's main screen, on its chats tab. */
    private static MainActivity chatsTab(String token) throws Exception {
        new SharedPrefManager(context()).setAuthToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_chat_and_calls) != null);
        drawer.getMenu().performIdentifierAction(R.id.nav_chat_and_calls, 0);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HistoryFragment);
        return main;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void clientsChatsAreListedAndARowOpensTheChat() throws Exception {
        MainActivity main = chatsTab("token-anna");
        RecyclerView list = main.findViewById(R.id.recycler_view_history);
        waitUntil(() -> list.getChildCount() == 2);
        // The online advisor with unread messages first.
        assertEquals("Luna", name(list, 0));
        assertEquals("Orion", name(list, 1));

        list.getChildAt(0).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatHistoryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(201L, chat.getLongExtra("intent.user.id", 0));
    }

    @Test
    public void hiddenChatReachesTheServerAndLeavesTheList() throws Exception {
        MainActivity main = chatsTab("token-anna");
        RecyclerView list = main.findViewById(R.id.recycler_view_history);
        waitUntil(() -> list.getChildCount() == 2);

        list.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hide_chat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("entities/hide-chat") && r.contains("\"chat_id\":2")));
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Luna", name(list, 0));
    }

    @Test
    public void clientWithoutChatsSeesAnOnlineAdvisor() throws Exception {
        MainActivity main = chatsTab("token-ben");
        TextView online = main.findViewById(R.id.tv_psychic_online);
        waitUntil(() -> main.findViewById(R.id.no_chats_layout).getVisibility() == View.VISIBLE);
        assertEquals("Luna is online now", online.getText().toString());
        assertTrue(((RecyclerView) main.findViewById(R.id.recycler_view_suggested_messages)).getChildCount() > 0);
    }
}
