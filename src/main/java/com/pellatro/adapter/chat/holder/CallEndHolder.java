/*
 * Binds a chat-history row that reports a finished call, choosing its wording, arrow icon,
 * duration source and button visibility from the user role saved in shared preferences. The
 * constructor looks up every view once and reads that role once. It also wires the button to post
 * an audio-chat event on the default EventBus. bind then fills both a header area (date, call
 * message, duration) and a message area (summary text, time) from the same HistoryMessage.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.socket.model.ChatType;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;
import com.pellatro.util.DateFormatter;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.events.chat.ChatMissedClickEvent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CallEndHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_call_end;
    public TextView textDate;
    public TextView textCallMessage;
    public TextView textDuration;
    public View buttonLayout;
    public View textButton;
    public TextView textMessage;
    public TextView textTime;

    private final UserRole userRole;

    public CallEndHolder(View view) {
        super(view);
        textDate = view.findViewById(R.id.text_call_date);
        textCallMessage = view.findViewById(R.id.text_call_message);
        textDuration = view.findViewById(R.id.text_duration);
        buttonLayout = view.findViewById(R.id.button_layout);
        textButton = view.findViewById(R.id.text_button);
        textMessage = itemView.findViewById(R.id.text_message);
        textTime = itemView.findViewById(R.id.text_date);
        // The role is read once per holder, so a role change in preferences only affects holders
        // created afterwards.
        userRole = UserRole.getByValue(SharedPreferenceHelper.getUserRole(ZodiacApplication.get()));

        // The event always carries ChatType.AUDIO and no row data, so every call-end row posts the
        // same event.
        textButton.setOnClickListener(v -> EventBus.getDefault().post(new ChatMissedClickEvent(ChatType.AUDIO)));
    }
    /**
     * Only statuses 3 and 5 count as ended; a null status counts as not ended.
     */
    private boolean isEndedStatus(Integer status){
        return status != null
                && (status == 3
                || status == 5);
    }

    @Override
    public void bind(HistoryMessage model) {
        textDate.setText(Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
        @StringRes int stringResource;
        @DrawableRes int drawableResource;
        Integer duration;
        // Clients see getTimerUser, the client string and the top-right arrow, with the button
        // shown; every other role sees getTimerReal, the expert string and the bottom-left arrow,
        // with the button hidden. Both branches must set visibility because holders are recycled
        // between rows.
        if (userRole == UserRole.CLIENT) {
            duration = model.getTimerUser();
            stringResource = R.string.text_call_end_user;
            drawableResource = R.drawable.ic_arrow_top_right_grey;
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            duration = model.getTimerReal();
            stringResource = R.string.text_call_end_expert;
            drawableResource = R.drawable.ic_arrow_bottom_left_grey;
            buttonLayout.setVisibility(View.GONE);
        }
        // The advisor name is passed as the format argument of whichever string resource the role
        // branch chose.
        textCallMessage.setText(textCallMessage.getContext().getString(stringResource, model.getAdvisorName()));
        // A null duration clears textDuration.
        if(duration != null){textDuration.setText(DateFormatter.getMinutes(textDuration.getContext(), duration));}else{textDuration.setText("");}

        textDuration.setCompoundDrawablesWithIntrinsicBounds(drawableResource, 0, 0, 0);

        String message;
        // Picks the same timer as the role branch above, so the summary and the duration field
        // agree.
        duration = userRole == UserRole.CLIENT ? model.getTimerUser() : model.getTimerReal();
        // The minutes form is used only when a duration exists and the status is ended. For
        // example, a duration with status 5 gives call_ended_duration, while the same duration
        // with status 4 falls back to the plain call_ended text.
        if (duration != null && isEndedStatus(model.getStatus())) {
            String minutes = DateFormatter.getMinutes(textMessage.getContext(), duration);
            message = textMessage.getContext().getString(R.string.call_ended_duration, minutes);
        }else{
            message = textMessage.getContext().getString(R.string.call_ended);
        }

        textMessage.setText(message);
        textTime.setText(Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
