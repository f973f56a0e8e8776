/*
 * Shows a horizontally paged set of after-chat messages, lets the user pick a free-minutes or
 * free-money coupon for the message on screen, and hands the chosen message and coupon to a
 * listener on send. setData stores the sender, recipient and session key and builds the pager.
 * Each page change or coupon choice runs setupCurrentCoupon, which picks a default coupon, fills
 * the message's [x] placeholder with the coupon description and refreshes the pages. Child views
 * are looked up in onFinishInflate, so setData and clicks rely on inflation having finished first.
 */
package com.pellatro.ui.views.chats.after_chat_message_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.pellatro.R;
import com.pellatro.socket.model.AfterChatMessage;
import com.pellatro.socket.model.Minute;
import com.pellatro.socket.model.Money;
import com.pellatro.ui.views.WrapContentViewPager;

import java.util.List;

public class AfterChatMessagesView extends LinearLayout implements View.OnClickListener {

    private AfterChatMessagesPagerAdapter pagerAdapter;
    private AfterChatMessagesListener listener;
    private WrapContentViewPager pager;
    private CirclePageIndicator pageIndicator;
    private View chooseCouponButton;
    private View sendButton;
    private TextView couponText;
    /**
     * The same list the pager adapter reads, so coupon and text updates made on its elements show
     * up in the pages.
     */
    private List messages;

    private long recipientId;
    private String sessionKey;
    private int senderId;
    
    public interface AfterChatMessagesListener {
        /**
         * The current coupon is split into freeMinutes and freeMoney, with 0 for the type not
         * chosen, and comment is passed as an empty string.
         */
        void onSendUserMessageClicked(int senderId, long recipientId, String sessionKey, int folloUpId, String comment, Integer freeMinutes, Integer freeMoney);
    }

    public AfterChatMessagesView(Context context) {
        super(context);
        inflateLayout();
    }

    public AfterChatMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public AfterChatMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AfterChatMessagesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    private void bindViews() {
        pager = (WrapContentViewPager) findViewById(R.id.pager_after_chat_messages);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.vpi_circle);
        chooseCouponButton = findViewById(R.id.button_choose_coupon);
        sendButton = findViewById(R.id.button_send);
        couponText = (TextView) findViewById(R.id.text_coupon);
    }

    /**
     * Anything that is not a Minute is cast to Money, so callers must pass one of those two types.
     * Minute counts select a plural form of the resource, and the count also fills its
     * placeholder.
     */
    private String describeCoupon(Object o) {
        if (o instanceof Minute) {
            return getResources().getQuantityString(R.plurals.placeholder_free_min, ((Minute)o).getCount(), ((Minute)o).getCount());
        } else {
            return getResources().getString(R.string.placeholder_free_money, ((Money)o).getCount());
        }
    }

    private void inflateLayout() {
        // Attaching to this view adds the layout's children directly, so bindViews can find them
        // with findViewById.
        LayoutInflater.from(getContext()).inflate(R.layout.view_after_chat_messages, this, true);
    }

    private void setupPager(final List<AfterChatMessage> messages) {
        this.messages = messages;

        pagerAdapter = new AfterChatMessagesPagerAdapter(getContext(), this.messages);
        pager.setAdapter(pagerAdapter);
        // The first message's coupon is set up here because the page-change listener is added only
        // afterward. An empty list throws at this get(0).
        setupCurrentCoupon((AfterChatMessage) this.messages.get(0));
        pageIndicator.setViewPager(pager);
        // Forwards scroll events to the indicator and re-runs coupon setup whenever a new page
        // becomes current, so the coupon text follows the visible message.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                pageIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.onPageSelected(position);
                AfterChatMessagesView.this.setupCurrentCoupon((AfterChatMessage) AfterChatMessagesView.this.messages.get(position));
            }
        });
        // Disabling clip-to-padding lets neighbouring pages draw into the padding. The 12 passed
        // to setPageMargin is in pixels.
        pager.setClipToPadding(false);
        pager.setPageMargin(12);
    }

    private void sendMessage() {
        // Reads the message on the current page. For a Minute coupon of count 3 the listener gets
        // freeMinutes 3 and freeMoney 0, and with no coupon both are 0.
        AfterChatMessage message = (AfterChatMessage) messages.get(pager.getCurrentItem());
        int minute = 0;
        int money = 0;
        if (message.getCurrentCoupon() instanceof Minute) {
            minute = ((Minute) message.getCurrentCoupon()).getCount();
        } else if (message.getCurrentCoupon() instanceof Money) {
            money = ((Money) message.getCurrentCoupon()).getCount();
        }
        listener.onSendUserMessageClicked(senderId, recipientId, sessionKey, message.getId(), "", minute, money);
    }

    private void setClickListeners() {
        chooseCouponButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    private void showCouponDialog(final AfterChatMessage message) {
        // Dialog rows are built in the same order as coupons, so the tapped index which maps
        // straight back to its coupon.
        final List coupons = message.getCoupons();
        String[] options = new String[coupons.size()];
        for (int i = 0; i < coupons.size(); i++) {
            options[i] = describeCoupon(coupons.get(i));
        }

        new AlertDialog.Builder(getContext())
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        message.setCurrentCoupon(coupons.get(which));
                        setupCurrentCoupon(message);
                    }
                })
                .show();
    }

    private void setupCurrentCoupon(AfterChatMessage message) {
        Object coupon = message.getCurrentCoupon();
        // With no coupon chosen yet, the first minutes coupon is preferred over the first money
        // coupon.
        if (coupon == null) {
            if (message.hasMinutes()) {
                coupon = message.getMinutes().get(0);
            } else if (message.hasMoney()) {
                coupon = message.getMoney().get(0);
            }
        }
        // With no coupon at all, the chooser is hidden but keeps its space (INVISIBLE), and the
        // message text is left untouched.
        if (coupon == null) {
            chooseCouponButton.setVisibility(View.INVISIBLE);
        } else {
            String descriptionText = describeCoupon(coupon);
            // The replacement always starts from the original message, so switching coupons
            // rewrites the text instead of stacking descriptions. notifyDataSetChanged then
            // rebuilds the pages through POSITION_NONE.
            message.setUpdatedMessage(message.getMessage().replace("[x]", descriptionText));
            pagerAdapter.notifyDataSetChanged();
            couponText.setText(descriptionText);
            chooseCouponButton.setVisibility(VISIBLE);
        }
        // Stores the default chosen above, or null when none exists, so later sends and dialogs
        // see the same coupon.
        message.setCurrentCoupon(coupon);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_choose_coupon:
                showCouponDialog((AfterChatMessage) messages.get(pager.getCurrentItem()));
                break;
            case R.id.button_send:
                // Without a listener the send tap does nothing.
                if (listener != null) {
                    sendMessage();
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views exist only after inflation finishes, so lookup and click wiring happen here and
        // not in the constructors.
        bindViews();
        setClickListeners();
    }

    public void setData(List<AfterChatMessage> messages, long recipientId, String sessionKey, int senderId) {
        this.senderId = senderId;
        this.recipientId = recipientId;
        this.sessionKey = sessionKey;

        setupPager(messages);
    }

    public void setListener(AfterChatMessagesListener listener) {
        this.listener = listener;
    }
}
