/*
 * Sets up three ExpertsListButton children (call, chat and private message) from an Expert and an
 * optional Coupon, and reports their clicks to an OnButtonsClickListener.
 * triggerCallChatLogicButtonSetup runs setupButton for call and chat. setupButton takes discount
 * values from the coupon or the expert, picks the first-session or next-session layout from stored
 * chat history, and sets the enabled state from the expert's status. The trigger then decides
 * whether the private button shows, applies the status-3 override and calls setupLayout on each
 * button last. Each child sends its taps here, and onClick maps the tapped id to a ChatType or to
 * the private action.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.util.SharedPreferenceHelper;

public class CallChatButtons extends FrameLayout implements ExpertsListButton.ExpertButtonClickListener {

    public ExpertsListButton buttonCall;
    public ExpertsListButton buttonChat;
    public ExpertsListButton buttonMessage;

    private OnButtonsClickListener listener;

    public CallChatButtons(@NonNull Context context) {
        this(context, null);
    }

    public CallChatButtons(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setupViews(context);
    }

    /**
     * The four coupon helpers return -1 when no coupon is given. setupButton calls them only with
     * a non-null coupon.
     */
    private int discountPercent(Coupon coupon) {
        return coupon == null ? -1 : coupon.getDiscountPercent();
    }

    private float chatDiscountFraction(Coupon coupon) {
        return coupon == null ? -1 : coupon.getChatFeeDiscount();
    }

    private float callDiscountFraction(Coupon coupon) {
        return coupon == null ? -1 : coupon.getCallFeeDiscount();
    }

    private int discountAmount(Coupon coupon) {
        return coupon == null ? -1 : coupon.getDiscountAmount();
    }

    private String getChatTypeLabel(ChatType chatType) {

        // Any type other than TEXT gets the call label.
        int stringRes = chatType == ChatType.TEXT ? R.string.chat : R.string.call;
        return getContext().getString(stringRes);
    }

    private void hideDiscountIfNoCoupon(Coupon coupon, ExpertsListButton button) {
        if (coupon == null) {
            button.hideTopDiscountContainer();
        }
    }

    private void setupViews(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_call_chat_buttons, this, true);

        buttonCall = findViewById(R.id.button_call);
        buttonChat = findViewById(R.id.button_chat);
        buttonMessage = findViewById(R.id.button_private);

        buttonCall.setClickListener(this);
        buttonChat.setClickListener(this);
        buttonMessage.setClickListener(this);
    }

    /**
     * Both stored values must agree: a chat or call has happened, and the app has launched at
     * least once since then. The result selects the next-session layout over the first-session
     * one.
     */
    private boolean hasChatHistory() {
        return SharedPreferenceHelper.getChatCallOccured(ZodiacApplication.get()) &&
                SharedPreferenceHelper.getLaunchesCountAfterChat(ZodiacApplication.get()) > 0;
    }

    private void showOnlyMessageButton() {
        buttonCall.setVisibility(View.GONE);
        buttonChat.setVisibility(View.GONE);
        setMessageButtonVisibility(View.VISIBLE);
    }

    private void setupButton(ExpertsListButton button, ChatType chatType,
                             Coupon coupon, Expert expert) {
        // Clearing first makes a button that is reused for another expert start from its default
        // state.
        button.clearButtonState();

        // -1 stands for no free minutes when there is no coupon.
        int minutes = coupon == null ? -1 : coupon.getFreeMinutes();

        int discountAmount;
        int discountPercent;
        float chatDiscountFraction;
        float callDiscountFraction;

        // Coupon values apply only when the coupon carries some call/chat data
        if (coupon == null
                || (coupon.getHaveCall() == null || coupon.getHaveCall() == 0)
                && (coupon.getHaveChat() == null || coupon.getHaveChat() == 0)
                && (coupon.getFeeCall() == null || coupon.getFeeCall() == 0)
                && (coupon.getFeeChat() == null || coupon.getFeeChat() == 0)) {
            // Because && binds tighter than ||, the expert's own discounts are used when there is
            // no coupon or when all four coupon values are null or 0. For example, a coupon with
            // haveCall 0, haveChat null, feeCall 0 and feeChat 0 still takes this branch.
            discountAmount = expert.getDiscountAmount();
            discountPercent = expert.getDiscountPercent();
            chatDiscountFraction = expert.getChatFeeDiscount();
            callDiscountFraction = expert.getCallFeeDiscount();
        } else {
            discountAmount = discountAmount(coupon);
            discountPercent = discountPercent(coupon);
            chatDiscountFraction = chatDiscountFraction(coupon);
            callDiscountFraction = callDiscountFraction(coupon);
        }

        // A button shows only when the expert offers its type. Any non-TEXT type, including the
        // CALLBACK passed for the call button, checks isHaveCall and uses the call fee.
        if (expert != null && (chatType == ChatType.TEXT ? expert.isHaveChat() : expert.isHaveCall())) {

            button.setVisibility(View.VISIBLE);

            Float price;

            if (chatType == ChatType.TEXT) {
                price = expert.getFeeChat();
                // For chat, the chat fraction is copied into callDiscountFraction, so the single
                // fraction passed below always belongs to the button's own type.
                callDiscountFraction = chatDiscountFraction;
            } else {
                price = expert.getFeeCall();
            }

            if (hasChatHistory()) {
                button.setupNextSessionViews();

                button.setTypeText(getChatTypeLabel(chatType));

                button.setupNextSessionPricesAndDiscounts(price, callDiscountFraction, discountPercent,
                        minutes, discountAmount);

                // Only the next-session layout hides its top discount area when there is no
                // coupon.
                hideDiscountIfNoCoupon(coupon, button);
            } else {
                button.hideNextSessionViews();
                button.setupFirstSessionPricesAndDiscounts(price, callDiscountFraction, discountPercent,
                        minutes, discountAmount);
            }

            // Any status other than 1 disables the button. At status 1 the button is enabled
            // unless the expert is marked as clicked.
            if (expert.getStatus() != 1) {
                button.setEnabled(false);
                button.setDisableStateBackgroundColor();
            } else if (expert.getStatus() == 1) {
                if (expert.isClicked()) {
                    button.setEnabled(false);
                    button.setDisableStateBackgroundColor();
                } else {
                    button.setEnabled(true);
                    button.setActiveStateBackgroundColor();
                }
            }
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void setMessageButtonVisibility(int visibility) {
        buttonMessage.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // button_call reports AUDIO, button_chat reports TEXT, and button_private goes to
        // onButtonPrivateClicked. Nothing is sent while no listener is set.
        switch (v.getId()) {
            case R.id.button_call:
                if (listener != null) {
                    listener.onButtonCallChatClicked(ChatType.AUDIO, this);
                }
                break;
            case R.id.button_chat:
                if (listener != null) {
                    listener.onButtonCallChatClicked(ChatType.TEXT, this);
                }
                break;
            case R.id.button_private:
                if (listener != null) {
                    listener.onButtonPrivateClicked(this);
                }
                break;
        }
    }

    public void setOnButtonsClickedListener(OnButtonsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the call and chat buttons are recoloured; the message button keeps its colours.
     */
    public void setPricesTextColor(@ColorRes int res) {
        buttonCall.setPriceTextColor(res);
        buttonChat.setPriceTextColor(res);
        buttonCall.setOldPriceTextColor(res);
        buttonChat.setOldPriceTextColor(res);
    }

    public void triggerCallChatLogicButtonSetup(Expert expert, Coupon coupon) {
        setupButton(buttonCall, ChatType.CALLBACK, coupon, expert);
        setupButton(buttonChat, ChatType.TEXT, coupon, expert);

        // With chat history, a button gets the expert font size only when its type is the sole one
        // offered, for example call without chat.
        if (hasChatHistory()) {
            if (expert.isHaveCall() && !expert.isHaveChat()) {
                buttonCall.setTypeTextSize(R.dimen.font_button_expert);
            }

            if (expert.isHaveChat() && !expert.isHaveCall()) {
                buttonChat.setTypeTextSize(R.dimen.font_button_expert);
            }
        }

        // A havePrivate value other than 0 or 1 leaves the message button's visibility as it was.
        switch (expert.getHavePrivate()) {
            case 0:
                setMessageButtonVisibility(View.GONE);
                break;
            case 1:
                setMessageButtonVisibility(View.VISIBLE);
                buttonMessage.setTypeTextSize(R.dimen.font_button_expert);
                break;
        }

        // Status 3 overrides the choices above. Call and chat are hidden and the message button is
        // shown without prices, even when havePrivate is 0.
        if (expert.getStatus() == 3) {
            showOnlyMessageButton();
            buttonMessage.hidePriceAndDiscountViews();
        }

        // setupLayout runs last, so it comes after every visibility and text change above.
        buttonCall.setupLayout();
        buttonChat.setupLayout();
        buttonMessage.setupLayout();
    }

    /**
     * Passes both arguments straight to triggerCallChatLogicButtonSetup.
     */
    public void triggerLogicButtonSetup(Expert expert, Coupon coupon) {
        triggerCallChatLogicButtonSetup(expert, coupon);
    }

    /**
     * Button style of a list card: TYPE_NEW lays the buttons side by side in the container,
     * TYPE_OLD stacks them.
     */
    public enum ButtonType {
        TYPE_NEW,
        TYPE_OLD
    }

    /**
     * Changes only the orientation of the inner container that holds the buttons.
     */
    public void changeType(ButtonType type) {
        LinearLayout container = findViewById(R.id.container);
        container.setOrientation(type == ButtonType.TYPE_NEW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public interface OnButtonsClickListener {

        void onButtonCallChatClicked(ChatType chatType, View view);

        void onButtonPrivateClicked(View view);
    }

}
