/*
 * Shows an advisor's private message templates in a horizontal, snapping list where the user sets
 * times in each template and sends it. The host activity must implement PrivateMessagesListener;
 * send and close taps go to it, and a send carries the message text and its edited time map.
 * Tapping a time stores the message index and placeholder and opens a time picker, and onTimeSet
 * writes the validated time back into the adapter's live list. For clients an offline panel adds a
 * notify switch: ProfilePresenter loads its current state, ExpertNotificationPresenter saves
 * changes, and a mandatory sign-in screen opens when that presenter asks for it.
 */
package com.pellatro.fragment.private_messages;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pellatro.R;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.fragment.TimePickerFragment;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.auth.MandatorySignUpErrorResponse;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity;
import com.pellatro.util.DateTimeUtils;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.privates.OnPrivateMessageItemClickListener;
import com.pellatro.util.privates.PrivateMessageUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class PrivateMessagesFragment extends ProgressFragment
        implements OnPrivateMessageItemClickListener,
        TimePickerDialog.OnTimeSetListener,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ExpertNotificationContract.View,
        ProfileContract.View {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ADVISOR_ID = "ARG_ADVISOR_ID";
    private static final String ARG_ADVISOR_NAME = "ARG_ADVISOR_NAME";
    private static final String ARG_PRIVATE_MESSAGES = "ARG_PRIVATE_MESSAGES";

    /**
     * Keys for the values kept across state saving; see onSaveInstanceState and
     * onViewStateRestored.
     */
    private static final String SAVED_CURRENT_PLACEHOLDER = "SAVED_CURRENT_PLACEHOLDER";
    private static final String SAVED_ADVISOR_NAME = "SAVED_ADVISOR_NAME";

    private View offlineLayout;
    private SwitchCompat notifySwitch;
    private TextView offlineText;

    private ExpertNotificationContract.Presenter expertNotificationPresenter;
    private ProfileContract.Presenter profilePresenter;

    private View rootView;

    /**
     * Host activity, set in onAttach and cleared in onDetach; each use checks it for null.
     */
    private PrivateMessagesListener listener;

    private RecyclerView recyclerView;
    private PrivateMessagesAdapter adapter;

    @Inject
    MandatorySignUpHelper mandatorySignUpHelper;

    private List<PrivateMessage> messages = new ArrayList<>();
    /**
     * Which message and which placeholder the open time picker is editing; set in onTimeClicked
     * and read in onTimeSet.
     */
    private int selectedIndex;
    private String currentPlaceholder;

    private String advisorName;
    private long advisorId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails right at attach if the host cannot receive close and send callbacks.
        if(context instanceof PrivateMessagesListener) {
            listener = (PrivateMessagesListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement PrivateMessagesListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            advisorId = getArguments().getLong(ARG_ADVISOR_ID);
            advisorName = getArguments().getString(ARG_ADVISOR_NAME);
            // The cast matches the ArrayList that newInstance stores under this key.
            messages = (ArrayList<PrivateMessage>) getArguments().getSerializable(ARG_PRIVATE_MESSAGES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Both presenters are made and attached per view and detached in onDestroyView, so their
        // callbacks only reach a fragment that still has its views.
        expertNotificationPresenter = new ExpertNotificationPresenter(
                PrivateMessagesFragment.class, mandatorySignUpHelper) ;
        expertNotificationPresenter.attachView(this);

        profilePresenter = new ProfilePresenter(PrivateMessagesFragment.class);
        profilePresenter.attachView(this);

        return inflater.inflate(R.layout.fragment_private_messages, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view.findViewById(R.id.root);
        offlineLayout = view.findViewById(R.id.layout_offline);
        notifySwitch = (SwitchCompat) view.findViewById(R.id.switch_notify);
        offlineText = (TextView) view.findViewById(R.id.text_expert_offline);
        notifySwitch.setOnCheckedChangeListener(this);

        // Only clients get the offline panel; for other roles it keeps the visibility set in the
        // layout, and no profile request is made.
        UserRole userRole = UserRole.getByValue(SharedPreferenceHelper.getUserRole(this.getContext()));

        if(userRole == UserRole.CLIENT) {
            // Must run after the views above are found, since it writes offlineText and
            // offlineLayout.
            showOfflineExpert();
        }

        view.findViewById(R.id.button_close).setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_messages);

        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        expertNotificationPresenter.detachView();
        profilePresenter.detachView();

        // Clears any progress left open by a request that had not finished before the view went
        // away.
        hideLoading();

        super.onDestroyView();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A restored name replaces the one read from the arguments in onCreate.
        if(savedInstanceState != null) {
            currentPlaceholder = savedInstanceState.getString(SAVED_CURRENT_PLACEHOLDER);
            advisorName = savedInstanceState.getString(SAVED_ADVISOR_NAME);
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

        String time = DateTimeUtils.convertTimeToString(hourOfDay, minute);
        HashMap<String, String> tempDateMap = adapter.getItems().get(selectedIndex).getTimeMap();

        // Checks the new time against the values in this message's map before writing it; a failed
        // check only shows a toast and leaves the map as it was.
        if(PrivateMessageUtils.validateTimeRange(getContext(), tempDateMap, currentPlaceholder, time))  {
            adapter.getItems().get(selectedIndex).getTimeMap().put(currentPlaceholder, time);
            // Rebinding the row substitutes the new time into the text and re-evaluates the send
            // button.
            adapter.notifyItemChanged(selectedIndex);
        } else {
            Toast.makeText(getContext(), getString(R.string.error_timerange_invalid), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_notify:
                // Checked means notify next time and unchecked means never; the choice is sent at
                // once for this advisor.
                SetNotificationType type = b
                        ? SetNotificationType.NEXT_TIME
                        :SetNotificationType.NEVER;
                expertNotificationPresenter.setExpertNotification(advisorId, type);
                break;
        }
    }

    /**
     * Lets the host hand control back to the notification presenter once mandatory sign-in is
     * done.
     */
    public void handleAfterMandatorySignIn() {
        expertNotificationPresenter.handleAfterMandatorySignIn();
    }

    @Override
    public void onTimeClicked(String time, int index, String placeholder) {
        // Stored before the picker opens, because onTimeSet, called later, needs them to know what
        // to update.
        selectedIndex = index;
        currentPlaceholder = placeholder;

        // The picker opens preset to the hour and minute parsed from the placeholder's current
        // time.
        Calendar c = DateTimeUtils.getDateFromString(time);

        TimePickerFragment tp = TimePickerFragment.newInstance(
                c.get(
                Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)
        );

        tp.setListener(this);
        tp.show(getFragmentManager(), "time_picker");
    }

    @Override
    public void onSendClicked(int messageId, int position, long advisorId) {
        if(listener != null) {
            // Text and time map are read from the adapter's live list, so times edited through
            // onTimeSet are sent.
            listener.onSendPrivateClicked(messageId, adapter.getItems().get(position).getMessage(),
                    adapter.getItems().get(position).getTimeMap(), advisorId);
        }
    }

    @Override
    public void onSelectClicked(PrivateMessage privateMessage, int pos) {
        //not implemented
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                if(listener != null) {
                    listener.onClosePrivatesClicked();
                }
                break;
            default:
                break;
        }
    }

    private void setupRecyclerView() {
        // Snaps the horizontal list so scrolling settles on a single message.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        // Starts with a null list, which counts as empty, and gets the messages through setItems
        // below.
        adapter = new PrivateMessagesAdapter(getContext(), null, this, advisorId);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, fully visible items become selected and all others
                // unselected, then every row is redrawn. Example: with 4 items and items 1 to 2
                // fully visible, 1 and 2 are selected and 0 and 3 are not; if none is fully
                // visible both positions are NO_POSITION (-1), so nothing is selected.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                    int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (i >= firstVisible && i <= lastVisible) {
                            adapter.getItems().get(i).setSelected(true);
                        } else {
                            adapter.getItems().get(i).setSelected(false);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setItems(messages);
        // Posted so the check runs after the first layout; before it the layout manager has no
        // children and reports NO_POSITION.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Marks the completely visible messages as selected once the list is laid out
                LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (i >= firstVisible && i <= lastVisible) {
                        adapter.getItems().get(i).setSelected(true);
                    } else {
                        adapter.getItems().get(i).setSelected(false);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showOfflineExpert(){
        // Asks for the expert's profile so showProfileDetails can set the switch to the stored
        // choice.
        profilePresenter.getProfileDetails(advisorId, null);
        offlineText.setText(getString(R.string.text_expert_offline, advisorName));
        offlineLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the advisor id, name and message list into the arguments, so they survive fragment
     * re-creation and reach onCreate.
     */
    public static PrivateMessagesFragment newInstance(
            long advisorId,
            String name,
            ArrayList<PrivateMessage> messages) {

        PrivateMessagesFragment fragment = new PrivateMessagesFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ADVISOR_ID, advisorId);
        args.putString(ARG_ADVISOR_NAME, name);
        args.putSerializable(ARG_PRIVATE_MESSAGES, messages);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showNotificationSetLoading() {
        showProgressMessage(getString(R.string.sending_expert_notification));
    }

    private void showProgressMessage(String message) {
        showProgress(message, "", false);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showSetExpertNotificationResult(SetNotificationType setNotificationType) {

    }

    @Override
    public void startMandatorySignIn(MandatorySignUpErrorResponse response) {
        // Undoes the user's switch change while sign-in is required; the listener is removed
        // during the flip so the revert does not send another request.
        notifySwitch.setOnCheckedChangeListener(null);
        notifySwitch.toggle();
        notifySwitch.setOnCheckedChangeListener(this);

        // Opens the full-screen sign-up flow, passing the screen type and the error response as
        // extras.
        Intent intent = new Intent(requireContext(), FullScreenActivity.class);
        intent.putExtra("KEY_SCREEN_TYPE", FullScreenActivity.ScreenType.MandatorySignUp);
        intent.putExtra("data", response);

        startActivity(intent);
    }

    @Override
    public void showProfileLoading() {
        showProgressMessage(getString(R.string.progress_title_getting_expert_info));
    }

    @Override
    public void showCoupon(Coupon coupon) {

    }

    @Override
    public void showProfileDetails(BaseResponse<ExpertProfileResponse> baseResponse) {
        Expert expert = baseResponse.getResult().getDetails();

        // A missing notification type counts as off; any type other than NEVER turns the switch
        // on.
        boolean isChecked = expert.getNotificationType() != null &&
                (SetNotificationType.getByValue(expert.getNotificationType())
                        != SetNotificationType.NEVER);

        // The listener is detached meanwhile: showing the stored choice sends nothing.
        notifySwitch.setOnCheckedChangeListener(null);
        notifySwitch.setChecked(isChecked);
        notifySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void showLocales(List<String> locales) {}

    @Override
    public void showError(String message) {
        // Anchored to the root view found in onViewCreated, so errors can only be shown while the
        // view exists.
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_CURRENT_PLACEHOLDER, currentPlaceholder);
        outState.putString(SAVED_ADVISOR_NAME, advisorName);
    }

    /**
     * Host contract: closing the panel, and sending one message with its filled time map for an
     * advisor.
     */
    public interface PrivateMessagesListener {
        void onClosePrivatesClicked();
        void onSendPrivateClicked(int messageId, String message, HashMap<String, String> timeMap, long advisorId);
    }

}
