package com.pellatro.ui.expert;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pellatro.R;
import com.pellatro.activity.experts_settings.ExpertSettingsActivity;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.util.pref.SharedPrefManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The advisor (Luna, role 3) from the launcher: the drawer's screens and what they store on the server. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorSideTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Before
    public void signedInAdvisor() {
        new SharedPrefManager(context()).setAuthToken("token-luna");
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static MainActivity mainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        waitUntil(() -> drawer.getMenu().findItem(R.id.nav_services) != null);
        return main;
    }

    /** The screen a drawer item of the main screen opens, created and resumed. */
    private static <T extends Activity> T openFromDrawer(int itemId, Class<T> type) throws Exception {
        MainActivity main = mainScreen();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        Intent intent = nextStarted(main);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    private JsonObject autoReply() {
        return server.user(201).getAsJsonObject("autoreply");
    }

    private static void pickTime(ViewGroup buttons, int index, int hour) {
        buttons.getChildAt(index).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void autoReplyTemplateWithTimesIsSavedAndSwitchedOff() throws Exception {
        ExpertSettingsActivity settings = openFromDrawer(R.id.nav_settings, ExpertSettingsActivity.class);
        RecyclerView messages = settings.findViewById(R.id.recycler_view_messages);
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("private-messages/settings "))
                && messages.getAdapter().getItemCount() == 2);
        TextView autoReplySwitch = settings.findViewById(R.id.switch_autoreply);
        autoReplySwitch.performClick();
        layout(messages);
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();

        ViewGroup buttons = settings.findViewById(R.id.buttons_container);
        assertEquals(2, buttons.getChildCount());
        pickTime(buttons, 0, 9);
        pickTime(buttons, 1, 17);
        shadowOf(settings).clickMenuItem(R.id.action_send);
        waitUntil(() -> autoReply() != null && autoReply().get("autoreplied").getAsInt() == 1);
        assertEquals(1, autoReply().get("message_id").getAsInt());
        assertEquals("09:00", autoReply().getAsJsonObject("time_map").get("{time_from}").getAsString());
        assertEquals("17:00", autoReply().getAsJsonObject("time_map").get("{time_to}").getAsString());

        autoReplySwitch.performClick();
        waitUntil(() -> autoReply().get("autoreplied").getAsInt() == 0);
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.messages_content).getVisibility());
        autoReplySwitch.performClick();
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.messages_content).getVisibility());
    }

    @Test
    public void editedPhoneShowsInTheSettingsRow() throws Exception {
        ExpertSettingsActivity settings = openFromDrawer(R.id.nav_settings, ExpertSettingsActivity.class);
        settings.findViewById(R.id.button_edit_phone).performClick();
        Intent intent = nextStarted(settings);
        assertEquals(PhoneActivity.class.getName(), intent.getComponent().getClassName());
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
        ((TextView) phone.findViewById(R.id.etPhoneCode)).setText("1");
        ((TextView) phone.findViewById(R.id.etPhoneNumber)).setText("5551234");
        phone.findViewById(R.id.btnSendCode).performClick();
        waitUntil(() -> phone.findViewById(R.id.llCode).getVisibility() == android.view.View.VISIBLE);
        ((TextView) phone.findViewById(R.id.etCode)).setText("1234");
        phone.findViewById(R.id.btnVerify).performClick();
        TextView row = settings.findViewById(R.id.text_phone_number);
        waitUntil(() -> row.getText().toString().contains("5551234"));
    }
}
