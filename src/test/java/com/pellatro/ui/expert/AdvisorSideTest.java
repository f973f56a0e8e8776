/*
 * Starts the app from the launcher as an advisor and walks the main screen's drawer, its dashboard
 * tab and the screens they open. Each test checks what the screens show and what the BackendServer
 * rule then stores for users 201 and 202. Robolectric records startActivity without launching
 * anything, so every next screen is captured with nextStarted and rebuilt with buildActivity.
 * Results from a picker are handed back with receiveResult. Steps that depend on a server answer
 * are polled with waitUntil. RecyclerViews are laid out by hand before their view holders are
 * looked up.
 */
package com.pellatro.ui.expert;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.nextStarted;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellatro.R;
import com.pellatro.activity.ResponseMessageActivity;
import com.pellatro.activity.edit_profile.EditProfileActivity;
import com.pellatro.activity.experts_settings.ExpertSettingsActivity;
import com.pellatro.activity.languages.LanguagesActivity;
import com.pellatro.fragment.dashboard.DashboardFragment;
import com.pellatro.fragment.dashboard.DialogRemoveLocale;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.dialog.InfoDialog;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.ui.products.list.ProductsListActivity;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The advisor (Luna, role 3) from the launcher: the drawer's screens and what they store on the server. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorSideTest {

    /**
     * Besides recording requests, the rule's user(id) returns the stored user JSON. The tests read
     * it after each action to check what was saved.
     */
    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Runs before each test, so the launcher sign-in is user 201 by default. Tests for user 202
     * overwrite the token before any screen starts.
     */
    @Before
    public void signedInAdvisor() {
        new SharedPrefManager(context()).setAuthToken("token-luna");
    }

    private static MainActivity mainScreen() throws Exception {
        // MainActivity is built from the intent the launcher activity starts. The services item's
        // presence is taken as the sign that the drawer menu is filled and ready for
        // performIdentifierAction.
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
        // A RecyclerView creates holders only for rows that fit its laid-out size. It is therefore
        // measured with measure(0, 0), which passes UNSPECIFIED specs, and laid out in a 1000×3000
        // box so the rows looked up later exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    private long settingsRequests() {
        // Counts the settings calls so a wait can compare against a count taken before an action.
        // Two more means the save and the reload both arrived.
        return server.requests().stream().filter(r -> r.startsWith("private-messages/settings ")).count();
    }

    private JsonObject autoReply() {
        // Reads user 201's stored autoreply object afresh on every call, so polling sees each
        // server-side change.
        return server.user(201).getAsJsonObject("autoreply");
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    /** The dashboard, the tab that the main screen starts on, its profile loaded. */
    private static DashboardFragment dashboard() throws Exception {
        MainActivity main = mainScreen();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_container);
        // The primary navigation fragment of the host's child manager is the destination on
        // screen. A non-empty name on it means the profile answer has been bound.
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DashboardFragment);
        assertEquals(R.id.fragment_dashboard, host.getNavController().getCurrentDestination().getId());
        DashboardFragment dashboard = (DashboardFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitUntil(() -> text(dashboard.requireView(), R.id.text_name).getText().length() > 0);
        return dashboard;
    }

    /** The profile editor the dashboard opens, its fields loaded. */
    private static EditProfileActivity editProfile() throws Exception {
        DashboardFragment dashboard = dashboard();
        dashboard.requireView().findViewById(R.id.layout_profile).performClick();
        // The editor start was recorded on the dashboard's activity, so the intent is taken from
        // there.
        Intent intent = nextStarted(dashboard.requireActivity());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        // The view is checked for null first, so the && stops there and the poll returns false
        // instead of throwing. The about text and the single language card show that the stored
        // profile is loaded.
        waitUntil(() -> edit.findViewById(R.id.text_about) != null
                && text(edit, R.id.text_about).getText().toString().startsWith("Twelve years")
                && ((RecyclerView) edit.findViewById(R.id.recycler_view_languages)).getAdapter().getItemCount() == 1);
        return edit;
    }

    /**
     * Taps the time button at index and idles so its TimePickerDialog is shown. It then sets
     * hour:00 and confirms. For example, index 0 with 9 is later stored as "09:00" under
     * {time_from}.
     */
    private static void pickTime(ViewGroup buttons, int index, int hour) {
        buttons.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void autoReplyTemplateWithTimesIsSavedAndSwitchedOff() throws Exception {
        ExpertSettingsActivity settings = openFromDrawer(R.id.nav_settings, ExpertSettingsActivity.class);
        RecyclerView messages = settings.findViewById(R.id.recycler_view_messages);
        // The templates and the stored settings shown: the progress is gone (a switch turned on
        // before the settings arrive is set back to the stored state).
        waitUntil(() -> messages.getAdapter().getItemCount() == 2
                && settings.getSupportFragmentManager().findFragmentByTag(ExpertSettingsActivity.class.getName()) == null);
        TextView autoReplySwitch = settings.findViewById(R.id.switch_autoreply);
        autoReplySwitch.performClick();
        layout(messages);
        // Tapping the first template's row selects it. The checks below expect two time buttons
        // and a stored message_id of 1.
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();

        ViewGroup buttons = settings.findViewById(R.id.buttons_container);
        assertEquals(2, buttons.getChildCount());
        pickTime(buttons, 0, 9);
        pickTime(buttons, 1, 17);
        // Taken before sending, so the wait below can require exactly two more settings requests.
        long settingsRequests = settingsRequests();
        shadowOf(settings).clickMenuItem(R.id.action_send);
        // The save, then the settings read again under a progress: the switch is free once it is gone.
        waitUntil(() -> settingsRequests() == settingsRequests + 2
                && settings.getSupportFragmentManager().findFragmentByTag(ExpertSettingsActivity.class.getName()) == null);
        assertEquals(1, autoReply().get("autoreplied").getAsInt());
        assertEquals(1, autoReply().get("message_id").getAsInt());
        // Hours are stored with two digits and zero minutes, so the picked 9 and 17 become "09:00"
        // and "17:00".
        assertEquals("09:00", autoReply().getAsJsonObject("time_map").get("{time_from}").getAsString());
        assertEquals("17:00", autoReply().getAsJsonObject("time_map").get("{time_to}").getAsString());

        // Switching off must store autoreplied 0 and hide the templates. Switching on again shows
        // them at once with no wait, so showing them needs no server answer.
        autoReplySwitch.performClick();
        waitUntil(() -> autoReply().get("autoreplied").getAsInt() == 0);
        assertEquals(View.GONE, settings.findViewById(R.id.messages_content).getVisibility());
        autoReplySwitch.performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.messages_content).getVisibility());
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
        // The code field is polled for because it appears only after the send-code request is
        // answered.
        phone.findViewById(R.id.btnSendCode).performClick();
        waitUntil(() -> phone.findViewById(R.id.llCode).getVisibility() == View.VISIBLE);
        ((TextView) phone.findViewById(R.id.etCode)).setText("1234");
        phone.findViewById(R.id.btnVerify).performClick();
        // The row is read from the settings activity opened earlier, so verifying the phone must
        // update that still-open screen.
        TextView row = settings.findViewById(R.id.text_phone_number);
        waitUntil(() -> row.getText().toString().contains("5551234"));
    }

    @Test
    public void advisorStartsOnTheDashboardWithTheirProfile() throws Exception {
        // The values come from user 201's stored profile. The price is shown with a dollar sign
        // and two decimals, so 2.99 reads "$2.99".
        View main = dashboard().requireView();
        assertEquals("Luna", text(main, R.id.text_name).getText().toString());
        assertEquals("Online", text(main, R.id.text_status).getText().toString());
        assertEquals("8", text(main, R.id.text_reviews_count).getText().toString());
        assertEquals("$2.99", text(main, R.id.tvChatsPrice).getText().toString());

        // The chat price: the offered prices, the current one marked; the one saved is stored and shown.
        main.findViewById(R.id.tvChatsChange).performClick();
        // The price dialog is polled for. Position 2, the current $2.99, must be checked, and
        // position 3 is saved as $3.99.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog prices = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = prices.findViewById(R.id.recycler_view_service_prices);
        layout(list);
        assertTrue(((RadioButton) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.radio_button)).isChecked());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        prices.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "$3.99".equals(text(main, R.id.tvChatsPrice).getText().toString()));
        // chat_fee is compared within 0.001 because 3.99 has no exact float value.
        assertEquals(3.99f, server.user(201).get("chat_fee").getAsFloat(), 0.001f);
    }

    @Test
    public void statusControlTakesTheAdvisorOnline() throws Exception {
        // Replaces the @Before token before the app starts, so it signs in as user 202, who starts
        // Offline.
        new SharedPrefManager(context()).setAuthToken("token-orion");
        View main = dashboard().requireView();
        TextView status = text(main, R.id.text_status);
        assertEquals("Offline", status.getText().toString());
        status.performClick();
        waitUntil(() -> "Online".equals(status.getText().toString()));
        assertEquals(1, server.user(202).get("status").getAsInt());
        // Both the stored status and a force-status request carrying status 1 are required, not
        // just the new label.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("force-status ") && r.contains("\"status\":1")));
    }

    @Test
    public void makeExpertOnlineActionTakesTheAdvisorOnline() throws Exception {
        new SharedPrefManager(context()).setAuthToken("token-orion");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup();
        // newIntent delivers the action to the already created MainActivity. Waiting on user 202's
        // stored status shows the action reached the server before the screen is checked.
        main.newIntent(new Intent(context(), MainActivity.class).setAction("com.pellatro.action.ACTION_MAKE_EXPERT_ONLINE"));
        waitUntil(() -> server.user(202).get("status").getAsInt() == 1);
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_container);
        // The primary fragment is read again on every poll, and its view is checked for null
        // before the status label is read.
        waitUntil(() -> {
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof DashboardFragment && shown.getView() != null
                    && "Online".equals(text(shown.getView(), R.id.text_status).getText().toString());
        });
    }

    @Test
    public void savedProfileShowsTheApprovalMessageAndReachesTheServer() throws Exception {
        EditProfileActivity edit = editProfile();
        text(edit, R.id.text_name).setText("Luna Star");
        text(edit, R.id.text_about).setText("Tarot and the moon.");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        // Done starts ResponseMessageActivity with the approval text as its message. The server
        // update is polled for separately, since it can land after that intent is recorded.
        Intent approval = nextStarted(edit);
        assertEquals(ResponseMessageActivity.class.getName(), approval.getComponent().getClassName());
        assertEquals(edit.getString(R.string.text_approve), approval.getStringExtra("com.pellatro.extras.EXTRA_MESSAGE"));
        waitUntil(() -> server.user(201).get("name").getAsString().equals("Luna Star")
                && server.user(201).get("about_description").getAsString().equals("Tarot and the moon."));
    }

    @Test
    public void typedNameSurvivesAVisitToTheSpecialitiesScreen() throws Exception {
        EditProfileActivity edit = editProfile();
        text(edit, R.id.text_name).setText("Luna Star");
        // The specialities list replaces the editor; the header's back arrow brings it back (resumed).
        edit.findViewById(R.id.text_all_specialities).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup proves the specialities list replaced the editor's content. Finding the
        // view again proves the editor came back.
        assertNull(edit.findViewById(R.id.text_all_specialities));
        shadowOf(edit).clickMenuItem(android.R.id.home);
        waitUntil(() -> edit.findViewById(R.id.text_all_specialities) != null);
        shadowOf(edit).clickMenuItem(R.id.action_done);
        // The array lets the lambda keep the first main-information request it finds. The body
        // after the prefix is parsed as JSON, and the typed name is expected under about_me.
        String[] save = new String[1];
        waitUntil(() -> (save[0] = server.requests().stream()
                .filter(r -> r.startsWith("main-information ")).findFirst().orElse(null)) != null);
        JsonObject body = JsonParser.parseString(save[0].substring("main-information ".length())).getAsJsonObject();
        assertEquals("Luna Star", body.get("about_me").getAsString());
    }

    /** The first language card's delete, confirmed in its dialog. */
    private static void removeFirstLanguage(EditProfileActivity edit, RecyclerView rows) {
        // Idles so the DialogRemoveLocale fragment is added, then clicks delete in whichever
        // fragment of that type the editor holds.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogRemoveLocale) fragment.requireView().findViewById(R.id.text_delete).performClick();
        }
    }

    /** French, picked from the languages list the editor opens. */
    private static void addFrenchFromTheList(EditProfileActivity edit) throws Exception {
        edit.findViewById(R.id.text_add_language).performClick();
        Intent intent = nextStarted(edit);
        LanguagesActivity list = Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();
        RecyclerView locales = list.findViewById(R.id.recycler_view_languages);
        layout(locales);
        // Position 3 of the laid-out list is expected to be French. receiveResult hands the
        // picker's result code and intent back to the editor, because Robolectric does not return
        // results between built activities by itself.
        locales.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(edit).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void languageIsRemovedAndAnotherAddedFromTheList() throws Exception {
        EditProfileActivity edit = editProfile();
        RecyclerView rows = edit.findViewById(R.id.recycler_view_languages);
        layout(rows);
        removeFirstLanguage(edit, rows);
        // Removing the only card, German, is polled for on the server before done is pressed. The
        // French card added afterwards is saved only after done.
        waitUntil(() -> !server.user(201).getAsJsonObject("extra_locales").has("de"));
        assertEquals(0, rows.getAdapter().getItemCount());

        addFrenchFromTheList(edit);
        assertEquals(1, rows.getAdapter().getItemCount());
        shadowOf(edit).clickMenuItem(R.id.action_done);
        waitUntil(() -> server.user(201).getAsJsonObject("extra_locales").has("fr"));
    }

    @Test
    public void aCardBelowARemovedOneKeepsItsEditsAndAClearedNameShowsEmpty() throws Exception {
        EditProfileActivity edit = editProfile();
        RecyclerView rows = edit.findViewById(R.id.recycler_view_languages);
        // French is added before the first layout, so both cards exist when the German one at
        // position 0 is removed.
        addFrenchFromTheList(edit);
        layout(rows);
        // The German card goes; the new French one, below it, moves up.
        removeFirstLanguage(edit, rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        layout(rows);
        // After the relayout, position 0 holds the French card that moved up. Its edited name must
        // be saved under fr as "Luc".
        TextView name = text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.text_name);
        name.setText("Luc");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        waitUntil(() -> server.user(201).getAsJsonObject("extra_locales").has("fr")
                && server.user(201).getAsJsonObject("extra_locales").getAsJsonObject("fr").get("name").getAsString().equals("Luc"));

        // Clearing the name and saving again must show an empty field after relayout, not the
        // earlier "Luc".
        name.setText("");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        layout(rows);
        assertEquals("", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.text_name).getText().toString());
    }

    @Test
    public void languagesListIsSearchedAndALanguageInUseIsRefused() throws Exception {
        EditProfileActivity edit = editProfile();
        edit.findViewById(R.id.text_add_language).performClick();
        LanguagesActivity list = Robolectric.buildActivity(LanguagesActivity.class, nextStarted(edit)).setup().get();
        RecyclerView locales = list.findViewById(R.id.recycler_view_languages);
        SearchView search = list.findViewById(R.id.image_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Searching "ger" leaves one row. Picking German, already on the profile, must show an
        // InfoDialog and leave the list open.
        search.setQuery("ger", false);
        assertEquals(1, locales.getAdapter().getItemCount());
        layout(locales);
        locales.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag(InfoDialog.class.getSimpleName()));
        assertFalse(list.isFinishing());
    }

    @Test
    public void servicesListTheAdvisorsProducts() throws Exception {
        ProductsListActivity services = openFromDrawer(R.id.nav_services, ProductsListActivity.class);
        RecyclerView list = services.findViewById(R.id.recycler_view_products);
        // The adapter may be null at first, so it is checked before its count. The first of the
        // two products must be "Tarot spread".
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Tarot spread", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_name)).getText().toString());
    }
}
