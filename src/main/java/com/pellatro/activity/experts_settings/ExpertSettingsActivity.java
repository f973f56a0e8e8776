/*
 * Runs an expert's settings screen: an auto-reply switch with a list of private messages whose
 * time slots can be edited, plus entries for language, PIN, phone number and legal pages. onCreate
 * attaches two presenters, one for messages and one for expert settings, then loads the messages
 * and the phone number. showPrivateMessages asks for the saved settings, and showSettings uses
 * them to set the switch and record savedMessages as the saved baseline. Selecting a message
 * builds one button per time-map entry; a picked time is validated, written into that message's
 * map and shown on the buttons. The send action saves only a valid, changed selection, and back
 * warns about unsaved changes while auto-reply is on.
 */
package com.pellatro.activity.experts_settings;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pellatro.R;
import com.pellatro.activity.languages.LanguagesActivity;
import com.pellatro.domain.legacy.ExpertSettingsInteractor;
import com.pellatro.fragment.TimePickerFragment;
import com.pellatro.fragment.private_messages.ExpertNotificationContract;
import com.pellatro.model.auth.MandatorySignUpErrorResponse;
import com.pellatro.model.offline.PrivateMessagesSettingsResponse;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.ui.phone.PhoneActivity;
import com.pellatro.ui.pin.PinRepository;
import com.pellatro.ui.pin.pinsettings.PinSettingsActivity;
import com.pellatro.ui.settings.SettingsActivityRepository;
import com.pellatro.ui.settings.legal.LegalActivity;
import com.pellatro.util.DateTimeUtils;
import com.pellatro.util.LocaleUtils;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.events.PhoneEditedEvent;
import com.pellatro.util.privates.OnPrivateMessageItemClickListener;
import com.pellatro.util.privates.PrivateButtonTag;
import com.pellatro.util.privates.PrivateMessageUtils;
import com.pellatro.util.security.EncryptedSharedPreferences;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

@AndroidEntryPoint
public class ExpertSettingsActivity extends ExpertSettingsBaseActivity implements PrivateMessagesContract.View,
        CompoundButton.OnCheckedChangeListener,
        ExpertNotificationContract.View, View.OnClickListener, OnPrivateMessageItemClickListener, TimePickerDialog.OnTimeSetListener, ExpertSettingsContract.View {
    public static final String EXTRA_SESSION_ID = "EXTRA_SESSION_ID";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Matched in onActivityResult so that only a successful return from the language screen
     * refreshes the language label.
     */
    private static final int REQUEST_CODE_EDIT_LANGUAGE = 12;
    private static final String FRAGMENT_TAG_TIMEPICKER = "time_picker";

    /**
     * Filled by ExpertSettingsActivity_MembersInjector, which writes the field directly, so it
     * cannot be private.
     */
    @Inject
    AnalyticsV2 analyticsV2;

    private View pinLayout;
    private SwitchCompat pinSwitch;
    private TextView languageText;
    private View editLanguageButton;
    private SwitchCompat autoReplySwitch;
    private View editPhoneButton;
    private TextView phoneNumberText;

    private LinearLayout buttonsContainer;

    private ConstraintLayout legalContainer;

    private RecyclerView messagesRecyclerView;

    private View messagesContent;

    private View setTimeContainer;

    private ExpertPrivateMessagesAdapter messagesAdapter;
    private LinearSnapHelper snapHelper;

    private PrivateMessagesContract.Presenter messagesPresenter;
    private ExpertSettingsContract.Presenter expertSettingsPresenter;

    /**
     * Set true by a user tap on the auto-reply switch or by an accepted time; together with
     * isSelectedMessageSaved it decides whether back shows the warning.
     */
    private boolean hasChanges;
    /**
     * Set once a save succeeds while auto-reply is on; it turns off the back warning.
     */
    private boolean settingsSaved;
    /**
     * Adapter row of the selected message, reused as the row to refresh after a time change.
     */
    private int selectedPosition;
    /**
     * Id sent by sendSelectedMessage; set in onSelectClicked.
     */
    private int selectedMessageId;
    /**
     * Time-map key of the button whose picker is open; onTimeSet writes the chosen time under this
     * key.
     */
    private String selectedPlaceholder;

    /**
     * Messages returned by the adapter for the last settings response that named a message id;
     * this is the baseline that isSelectedMessageSaved compares against.
     */
    private List<PrivateMessage> savedMessages;

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void showProgressDialog(final String message) {
        showProgress(message, "", false);
    }

    private void showSnackbar(final String message) {
        final View content = findViewById(R.id.content);
        Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show();
    }

    private void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * CLEAR_TOP closes activities above an existing instance in the task, and NEW_TASK allows the
     * start from a context that is not an activity.
     */
    private static void startActivityNewTask(@NonNull final Context context, @NonNull final Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses fixed width and height from dimens and sets only the right margin to the gap between
     * buttons; the other margins stay at the values the new params start with. showTimeButtons
     * shares one params object across all its buttons.
     */
    private LinearLayout.LayoutParams createTimeButtonParams() {
        final int timeButtonWidth = getResources().getDimensionPixelOffset(R.dimen.time_btn_width);
        final int timeButtonHeight = getResources().getDimensionPixelOffset(R.dimen.time_btn_height);
        final LinearLayout.LayoutParams timeBtnParams = new LinearLayout.LayoutParams(timeButtonWidth, timeButtonHeight);
        final int leftMargin = timeBtnParams.leftMargin;
        final int topMargin = timeBtnParams.topMargin;
        final int timeButtonMarginBetween = getResources().getDimensionPixelOffset(R.dimen.margin_between_time_buttons);
        final int bottomMargin = timeBtnParams.bottomMargin;
        timeBtnParams.setMargins(leftMargin, topMargin, timeButtonMarginBetween, bottomMargin);
        return timeBtnParams;
    }

    /**
     * Maps a time-map entry onto a button tag: the key becomes the placeholder, the value becomes
     * the time, and the message row becomes the position. The click listener reads this tag later.
     */
    private PrivateButtonTag createPrivateButtonTag(final Map.Entry<String, String> entrySet, final int itemPosition) {
        final PrivateButtonTag tag = new PrivateButtonTag();
        tag.setPosition(itemPosition);
        tag.setTime(entrySet.getValue());
        tag.setPlaceholder(entrySet.getKey());
        return tag;
    }

    private void findViews() {
        autoReplySwitch = findViewById(R.id.switch_autoreply);
        editLanguageButton = findViewById(R.id.button_edit_language);
        pinLayout = findViewById(R.id.layout_pin);
        pinSwitch = findViewById(R.id.switch_pin);
        languageText = findViewById(R.id.text_language);
        messagesRecyclerView = findViewById(R.id.recycler_view_messages);
        messagesContent = findViewById(R.id.messages_content);
        setTimeContainer = findViewById(R.id.set_time_container);
        buttonsContainer = findViewById(R.id.buttons_container);
        editPhoneButton = findViewById(R.id.button_edit_phone);
        phoneNumberText = findViewById(R.id.text_phone_number);
        legalContainer = findViewById(R.id.clLegal);
    }

    /**
     * Encodes the switch as 1 when checked and 0 when not; this is the autoReplay value passed to
     * the presenter.
     */
    private int getAutoReplyValue() {
        return autoReplySwitch.isChecked() ? 1 : 0;
    }

    /**
     * Keeps only the Button children of the container, so any other views placed there are
     * skipped.
     */
    private List<Button> getTimeButtons() {
        final List<Button> buttons = new ArrayList<>();
        final int childCount = buttonsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = buttonsContainer.getChildAt(i);
            if (view instanceof Button) {
                buttons.add((Button) view);
            }
        }
        return buttons;
    }

    private LinearLayoutManager createLayoutManager(final int orientation) {
        return new LinearLayoutManager(this, orientation, false);
    }

    /**
     * The adapter starts with no items; they arrive later through showPrivateMessages. The layout
     * for the current orientation is applied before the adapter is attached.
     */
    private void setupMessagesList() {
        snapHelper = new LinearSnapHelper();
        messagesAdapter = new ExpertPrivateMessagesAdapter(this, null, this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            setLandscapeLayout();
        else
            setPortraitLayout();
        messagesRecyclerView.setAdapter(messagesAdapter);
    }

    /**
     * Returns true only when a saved message has the selected message's id and both time maps are
     * non-null and equal in content. It returns false when there is no saved list, the list is
     * empty, nothing is selected, either map is null or no id matches.
     */
    private boolean isSelectedMessageSaved() {
        if (savedMessages != null && !savedMessages.isEmpty()) {
            final PrivateMessage selectedMessage = messagesAdapter.getSelectedItem();
            if (selectedMessage == null) return false;
            for (PrivateMessage message : savedMessages) {
                if ((message.getId() == selectedMessage.getId())) {
                    if ((message.getTimeMap() != null) && (selectedMessage.getTimeMap() != null)) {
                        if (message.getTimeMap().equals(selectedMessage.getTimeMap())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else return false;
    }

    /**
     * Any switch tap or accepted time counts as a change, even when the selection still matches
     * the saved state.
     */
    private boolean hasPendingChanges() {
        return hasChanges || !isSelectedMessageSaved();
    }

    private void openLegal(View view) {
        Intent intent = new Intent(this, LegalActivity.class);
        startActivity(intent);
    }

    /**
     * Refreshes only the buttons whose tag placeholder matches the key being edited. It updates
     * each tag's time and row, so the next tap reopens the picker at the new time.
     */
    private void updateTimeButtons(final String time) {
        final List<Button> buttons = getTimeButtons();
        for (Button button : buttons) {
            final PrivateButtonTag tag = (PrivateButtonTag) button.getTag();
            if (tag.getPlaceholder().equals(selectedPlaceholder)) {
                tag.setPlaceholder(selectedPlaceholder);
                tag.setTime(time);
                tag.setPosition(selectedPosition);
                updateTimeButton(selectedPlaceholder, time, button);
            }
        }
    }

    /**
     * Uses the purple background when the button has a time and the orange one when it does not,
     * then applies the shared corner radius to the drawable.
     */
    private void setTimeButtonStyle(final Button button, final boolean isSelected) {
        final GradientDrawable timeBtnDrawable = (GradientDrawable) ContextCompat.getDrawable(this, isSelected ? R.drawable.background_rounded_rectangle_purple : R.drawable.background_rounded_rectangle_orange_2dp);
        final int timeBtnCornerRadius = getResources().getDimensionPixelOffset(R.dimen.corner_radius);
        timeBtnDrawable.setCornerRadius(timeBtnCornerRadius);
        setButtonBackground(button, timeBtnDrawable);
    }

    /**
     * "from" is checked before "to", so a key containing both is labelled as "from". Example: when
     * selected, a key containing "from" with time t shows btn_from filled with t. When not
     * selected, the same key shows btn_from filled with an empty string, and a key with neither
     * word shows btn_time. A selected key with neither word shows the raw time.
     */
    private void setTimeButtonText(final Button button, final String placeholder, String time, final boolean isSelected) {
        if (isSelected) {
            if (placeholder.contains("from")) {
                time = getString(R.string.btn_from, time);
            } else if (placeholder.contains("to")) {
                time = getString(R.string.btn_to, time);
            }
        } else {
            if (placeholder.contains("from")) {
                time = getString(R.string.btn_from, "");
            } else if (placeholder.contains("to")) {
                time = getString(R.string.btn_to, "");
            } else {
                time = getString(R.string.btn_time);
            }
        }
        button.setText(time);
    }

    private void saveSettings2(final int messageId, final HashMap<String, String> time_map) {
        messagesPresenter.saveSettings(messageId, getAutoReplyValue(), time_map);
    }

    /**
     * Does nothing when no message is selected. An invalid time map only raises a toast, and a
     * selection equal to the saved baseline sends no request.
     */
    private void sendSelectedMessage() {
        final PrivateMessage message = messagesAdapter.getSelectedItem();
        if (message == null) return;
        final HashMap<String, String> timeMap = message.getTimeMap();
        if (!PrivateMessageUtils.isValidMessage(timeMap)) showToast(getString(R.string.error_timerange_invalid));
        else if (!isSelectedMessageSaved())
            saveSettings2(selectedMessageId, timeMap);
    }

    private void setButtonBackground(final Button button, final Drawable backgroundDrawable) {
        button.setBackground(backgroundDrawable);
    }

    private void updateTimeButton(final String placeholder, final String time, final Button button) {
        // A time counts as set when it contains a digit; that one flag picks both the background
        // and the label.
        final boolean hasTime = PrivateMessageUtils.containsDigit(time);
        setTimeButtonStyle(button, hasTime);
        setTimeButtonText(button, placeholder, time, hasTime);
    }

    public static void start(Context context) {
        startActivityNewTask(context, new Intent(context, ExpertSettingsActivity.class));
    }

    /**
     * Rebuilds the container from scratch, one button per entry, in the map's iteration order. The
     * click listener reads the tag when clicked rather than capturing values now, so times written
     * by updateTimeButtons are the ones used.
     */
    private void showTimeButtons(final PrivateMessage message, final int position) {
        final LinearLayout.LayoutParams timeBtnParams = createTimeButtonParams();
        buttonsContainer.removeAllViews();
        for (Map.Entry<String, String> entrySet : message.getTimeMap().entrySet()) {
            final PrivateButtonTag tag = createPrivateButtonTag(entrySet, position);
            final Button button = new Button(this);
            button.setLayoutParams(timeBtnParams);
            button.requestLayout();
            button.setTag(tag);
            updateTimeButton(entrySet.getKey(), entrySet.getValue(), button);
            button.setAllCaps(false);
            // The dimension is read in pixels, so the size is set in pixel units to avoid scaling
            // it a second time.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_normal_small_14));
            button.setTextColor(getColor(R.color.background));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PrivateButtonTag tag = (PrivateButtonTag) v.getTag();
                    onTimeClicked(tag.getTime(), tag.getPosition(), tag.getPlaceholder());
                }
            });
            buttonsContainer.addView(button);
        }
    }

    /**
     * Landscape uses a horizontal list with snapping and a left margin; the adapter is told the
     * orientation so it can lay out its items for it.
     */
    private void setLandscapeLayout() {
        setRecyclerMargin(getResources().getDimensionPixelOffset(R.dimen.margin_experts_recycler));
        snapHelper.attachToRecyclerView(messagesRecyclerView);
        messagesAdapter.setOrientationLand(true);
        messagesRecyclerView.setLayoutManager(createLayoutManager(LinearLayoutManager.HORIZONTAL));
        messagesRecyclerView.setHasFixedSize(true);
    }

    private void setListeners() {
        editLanguageButton.setOnClickListener(this);
        pinLayout.setOnClickListener(this);
        autoReplySwitch.setOnCheckedChangeListener(this);
        autoReplySwitch.setOnClickListener(this);
        editPhoneButton.setOnClickListener(this);
        legalContainer.setOnClickListener(view -> openLegal(view));
    }

    private void setPortraitLayout() {
        setRecyclerMargin(0);
        // Passing null detaches any snap helper attached in landscape, so the vertical list
        // scrolls freely.
        snapHelper.attachToRecyclerView(null);
        messagesAdapter.setOrientationLand(false);
        messagesRecyclerView.setLayoutManager(createLayoutManager(LinearLayoutManager.VERTICAL));
    }

    private void setRecyclerMargin(final int margin) {
        // Casts to LinearLayout.LayoutParams, so the recycler must sit in a LinearLayout; only the
        // left margin changes.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messagesRecyclerView.getLayoutParams();
        params.setMargins(margin, params.topMargin, params.rightMargin, params.bottomMargin);
        messagesRecyclerView.setLayoutParams(params);
        messagesRecyclerView.requestLayout();
    }

    private void updateLanguageText() {
        languageText.setText(LocaleUtils.getDisplayLanguage(this));
    }

    private void showAutoReplySwitch() {
        autoReplySwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkSwitchPin(final boolean isPinEnabled) {
        pinSwitch.setChecked(isPinEnabled);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_LANGUAGE && resultCode == RESULT_OK) {
            updateLanguageText();
        }
    }

    @Override
    public void onBackPressed() {
        // The warning appears only when auto-reply is on, there are pending changes and nothing
        // has been saved since.
        if (autoReplySwitch.isChecked() && hasPendingChanges() && !settingsSaved) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_choose_autoreply)
                    .setPositiveButton(R.string.action_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.action_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        } else
            finish();
    }

    /**
     * The listener is attached in onCreate, so this also runs when showSettings calls setChecked
     * and changes the state, not only when the user taps.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (buttonView.getId() == R.id.switch_autoreply) {
            if (!isChecked) {
                // Switching off saves with no message id and no time map, sending only the off
                // value, and hides both the list and the time buttons.
                messagesPresenter.saveSettings(null, getAutoReplyValue(), null);
                messagesContent.setVisibility(View.GONE);
                setTimeContainer.setVisibility(View.GONE);
            } else {
                // Turning it on shows the messages again and re-selects the current message, so
                // its time buttons reappear.
                messagesContent.setVisibility(View.VISIBLE);
                messagesAdapter.notifyDataSetChanged();
                final PrivateMessage activePrivate = messagesAdapter.getSelectedItem();
                if (activePrivate != null)
                    onSelectClicked(activePrivate, selectedPosition);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_pin:
                expertSettingsPresenter.onPinClicked();
                break;
            case R.id.button_edit_language: {
                // The extra tells the language screen it was opened from settings; the result
                // comes back through onActivityResult with REQUEST_CODE_EDIT_LANGUAGE.
                startActivityForResult(new Intent(ExpertSettingsActivity.this, LanguagesActivity.class).putExtra("com.pellatro.extras.EXTRA_IS_FROM_SETTINGS", true), REQUEST_CODE_EDIT_LANGUAGE);
                break;
            }
            case R.id.button_edit_phone:
                expertSettingsPresenter.onEditPhoneClicked();
                break;
            // onClick fires only for user taps, unlike onCheckedChanged, so only a tap marks the
            // screen as changed.
            case R.id.switch_autoreply:
                hasChanges = true;
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Detaching the adapter before swapping the layout manager and reattaching it afterwards
        // makes every row bind again with the new orientation flag.
        messagesRecyclerView.setAdapter(null);
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
            setLandscapeLayout();
        else
            setPortraitLayout();
        messagesRecyclerView.setAdapter(messagesAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_settings);
        setupStatusBarColor(getColor(R.color.shade3));
        // Registered so that onEvent receives PhoneEditedEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        messagesPresenter = new PrivateMessagesPresenter(ExpertSettingsActivity.class);
        messagesPresenter.attachView(this);
        expertSettingsPresenter = new ExpertSettingsPresenter<>(ExpertSettingsActivity.class, new ExpertSettingsInteractor(new SettingsActivityRepository(getApplicationContext()), new PinRepository(getApplicationContext(), EncryptedSharedPreferences.getInstance(getApplicationContext()))));
        expertSettingsPresenter.attachView(this);
        // Views are found only after both presenters are attached. Every view reference, the
        // adapter and the listeners must exist before the loads below start, because their results
        // call back into showPrivateMessages and updatePhone.
        findViews();
        updateLanguageText();
        setupActionBar();
        showAutoReplySwitch();
        setupMessagesList();
        setListeners();
        messagesPresenter.getPrivateMessages();
        expertSettingsPresenter.getPhoneNumber();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    /**
     * The EventBus subscription ends before super.onDestroy; afterwards the progress is hidden and
     * both presenters are detached.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        hideLoading();
        messagesPresenter.detachView();
        expertSettingsPresenter.detachView();
    }

    @Subscribe
    public void onEvent(final PhoneEditedEvent event) {
        // Forwards the edited phone code and number to the presenter, which reports back through
        // updatePhone.
        expertSettingsPresenter.onPhoneEditedEvent(event.code, event.number);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_send:
                // Sending applies only while auto-reply is on; the action is still consumed when
                // it is off.
                if (autoReplySwitch.isChecked())
                    sendSelectedMessage();
                return true;
            case android.R.id.home:
                // The home arrow goes through the same unsaved-changes check as the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPermissionDenied() {
        showError(getString(R.string.error_message_private_already_sent));
    }

    @Override
    public void onSelectClicked(final PrivateMessage message, final int position) {
        // Records the row and id first, because the time buttons and sendSelectedMessage both
        // depend on them.
        selectedPosition = position;
        selectedMessageId = message.getId();
        messagesAdapter.selectMessage(message.getId());
        setTimeContainer.setVisibility(View.VISIBLE);
        showTimeButtons(message, position);
    }

    @Override
    public void onSendClicked(final int messageId, final int position, final long sessionID) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        expertSettingsPresenter.initPinSwitch();
    }

    @Override
    public void onTimeClicked(final String time, final int itemPosition, final String placeholder) {
        selectedPosition = itemPosition;
        selectedPlaceholder = placeholder;
        // The current button text time is parsed so that the picker opens at its hour and minute;
        // the placeholder is kept for onTimeSet.
        final Calendar calendar = DateTimeUtils.getDateFromString(time);
        final TimePickerFragment fragment = TimePickerFragment.newInstance(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(), FRAGMENT_TAG_TIMEPICKER);
    }

    @Override
    public void onTimeSet(TimePicker view, final int hourOfDay, final int minute) {
        final String time = DateTimeUtils.convertTimeToString(hourOfDay, minute);
        final HashMap<String, String> timeMap = messagesAdapter.getSelectedItem().getTimeMap();
        // Validation sees the whole map and the key being changed, so a time that breaks the range
        // with its paired slot is rejected before anything is written.
        if (!PrivateMessageUtils.validateTimeRange(this, timeMap, selectedPlaceholder, time)) {
            showToast(getString(R.string.error_timerange_invalid));
        } else {
            // Writes into the map held by the selected adapter item itself, so the list row and
            // later saves see the new time.
            timeMap.put(selectedPlaceholder, time);
            messagesAdapter.notifyItemChanged(selectedPosition);
            hasChanges = true;
            updateTimeButtons(time);
        }
    }

    @Override
    public void showEditDialog() {
        Intent intent = new Intent(this, PhoneActivity.class);
        intent.putExtra("com.pellatro.extras.EXTRA_IS_FROM_SETTINGS", true);
        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        showSnackbar(error);
    }

    @Override
    public void showGettingSettings() {
        showProgressDialog(getString(R.string.getting_settings));
    }

    @Override
    public void showLoadingPrivates() {
        showProgressDialog(getString(R.string.loading));
    }

    @Override
    public void showMessage(@StringRes int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNotificationSetLoading() {
        showProgressDialog(getString(R.string.sending_expert_notification));
    }

    @Override
    public void showPrivateMessages(final List<PrivateMessage> messages) {
        // Settings are requested before the adapter receives the list; showSettings then finds the
        // saved message's row through rowOf on the adapter's items.
        messagesPresenter.getSettings();
        messagesAdapter.setItems(messages);
    }

    @Override
    public void showSaveSettingsResult() {
        // Only a save made with auto-reply on reloads settings and sets settingsSaved; the save
        // sent when switching off changes neither.
        if (autoReplySwitch.isChecked()) {
            messagesPresenter.getSettings();
            settingsSaved = true;
        }
    }

    @Override
    public void showSendMessageResult(int messageId) {
        showSnackbar(getString(R.string.message_sent));
        // Reloads settings so that the switch and the saved baseline reflect the server after a
        // send.
        messagesPresenter.getSettings();
    }

    @Override
    public void showSendingProgress() {
        showProgressDialog(getString(R.string.sending));
    }

    @Override
    public void showSendingSettings() {
        showProgressDialog(getString(R.string.saving_settings));
    }

    @Override
    public void showSetExpertNotificationResult(final SetNotificationType type) {

    }

    @Override
    public void showSettings(final PrivateMessagesSettingsResponse response) {
        // If this changes the switch state, onCheckedChanged runs: turning on reselects the
        // current message, and turning off saves the off state.
        autoReplySwitch.setChecked(response.getAutorepliedAsBoolean());
        // Without a message id the previous savedMessages stay in place.
        if (response.getMessageId() != null) {
            savedMessages = messagesAdapter.setTextMessageFromResponse(response, rowOf(response.getMessageId()));
        }
    }

    /**
     * The adapter position of the message with this id (0 when it is not listed).
     */
    private int rowOf(final int messageId) {
        final List<PrivateMessage> items = messagesAdapter.getItems();
        // A null item list also yields 0. Example: with item ids 7, 12 and 30, id 12 gives row 1
        // and id 5 gives 0.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).getId() == messageId) return i;
        }
        return 0;
    }

    @Override
    public void startMandatorySignIn(MandatorySignUpErrorResponse response) {

    }

    @Override
    public void startPinSettingsActivity() {
        startActivity(new Intent(ExpertSettingsActivity.this, PinSettingsActivity.class));
    }

    @Override
    public void updatePhone(@NotNull String phone) {
        phoneNumberText.setText(phone);
    }

}
