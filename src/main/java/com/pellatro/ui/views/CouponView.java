/*
 * Shows one coupon card. showCoupon stores the coupon, loads its image and applies its status,
 * which sets the visible label, whether taps act, and how the expiry line looks. A main-looper
 * handler reruns that status step every second while a coupon with an expiry date is unexpired.
 * Once it has expired, the handler calls the registered listener and stops rescheduling. Window
 * attach and detach restart and stop this loop. Taps by non-expert users either post a chat event
 * for chat-history coupons or open the coupon details screen, and optional max sizes cap
 * measurement.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.socket.model.Coupon;
import com.pellatro.ui.coupon.details.CouponDetailsActivity;
import com.pellatro.util.DateTimeUtils;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.events.chat.ChatCouponClickEvent;

import org.greenrobot.eventbus.EventBus;

public class CouponView extends LinearLayout {
    private LinearLayout inactiveContainer;
    private TextView expireDateText;
    private TextView selectedForSessionText;
    private Coupon coupon;
    private ImageView couponImage;

    /**
     * Upper bounds in pixels, read from the CouponView styleable; 0 means no cap in onMeasure,
     * which is the value left by the one-argument constructor or a missing attribute.
     */
    private int maxHeight;
    private int maxWidth;
    /**
     * Bound to the main looper so each expiry tick runs on the UI thread and may update the child
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick refreshes the labels and the expiry line. It then either reports expiry and stops,
     * or schedules itself one second later. It reads coupon without a null check, so it is only
     * started after showCoupon or the null test in onAttachedToWindow.
     */
    private Runnable expiryRunnable = new Runnable() {
        public void run() {
            applyStatus();
            if (coupon.isExpired()) {
                if (callback != null) {
                    callback.onCouponExpired(coupon);
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private CouponListener callback;
    /**
     * Passed unchanged to CouponDetailsActivity.start; null if setClickSource was never called.
     */
    private String clickSource;
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The role is read from shared preferences on every tap, so a role change applies
            // without rebinding; expert users get no action.
            if (!isExpertUser()
                    && coupon != null) {
                // Chat-history coupons are left to whatever subscribes to ChatCouponClickEvent on
                // the default EventBus instead of opening a screen here.
                if (coupon.isFromChatHistory()) {
                    EventBus.getDefault().post(new ChatCouponClickEvent(coupon));
                } else {
                    // Started from the application context, which has no activity task, so
                    // FLAG_ACTIVITY_NEW_TASK is required for startActivity to work.
                    ZodiacApplication.get().startActivity(CouponDetailsActivity.start(ZodiacApplication.get(), clickSource,
                            coupon.getId(),
                            coupon.getAdvisorId(),
                            coupon.getDiscountPercent().intValue(),
                            coupon.getDiscountAmount().intValue(),
                            coupon.getFreeMinutes().intValue()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    };

    public interface CouponListener {
        void onCouponExpired(Coupon couponExpired);
    }

    public CouponView(Context context) {
        super(context);
        initViews();
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    public CouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * Makes the whole date string bold, and colors the text before the first space with
     * ui_negative and the rest with ui. For a string of the form "X Y", X takes the negative color
     * and " Y", space included, takes ui.
     */
    private Spannable formatExpireDate(long date) {

        String dateStr = DateTimeUtils.formatCouponExpireDate(getContext(), date);

        ForegroundColorSpan colorSpanWhite = new ForegroundColorSpan(ContextCompat.getColor(ZodiacApplication.get(), R.color.ui));
        ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(ContextCompat.getColor(ZodiacApplication.get(), R.color.ui_negative));

        SpannableString spannableString = new SpannableString(dateStr);

        int endOfTimeIndex = dateStr.indexOf(" ");

        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(bss, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(colorSpanRed, 0, endOfTimeIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpanWhite, endOfTimeIndex, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Inflates view_coupon as this layout's children and caches them. Taps are enabled before any
     * coupon is bound, which is why onClick checks coupon for null.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.view_coupon, this);
        inactiveContainer = findViewById(R.id.ll_container_text_coupon_inactive);
        selectedForSessionText = findViewById(R.id.tv_selected_for_session);
        expireDateText = findViewById(R.id.text_expire_date);
        couponImage = findViewById(R.id.coupon_image);

        setOnClickListener(clickListener);
    }

    private boolean isExpertUser() {
        return UserRole.getByValue(SharedPreferenceHelper.getUserRole(ZodiacApplication.get())) == UserRole.EXPERT;
    }

    /**
     * getDimension returns pixels already converted from the declared unit; the int cast truncates
     * the fraction.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CouponView, 0, 0);

        try {
            // index 0: max height, index 1: max width
            maxHeight = (int) attributes.getDimension(0, 0);
            maxWidth = (int) attributes.getDimension(1, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned to the pool even if reading
            // throws.
            attributes.recycle();
        }
    }

    private void showSelectedForSession() {
        inactiveContainer.setVisibility(GONE);
        selectedForSessionText.setVisibility(VISIBLE);
        updateExpireDate();
    }

    private void showInactive() {
        inactiveContainer.setVisibility(VISIBLE);
        selectedForSessionText.setVisibility(GONE);
        updateExpireDate();
    }

    /**
     * Binding runs applyStatus here so every showCoupon resets labels and click handling, even
     * when no expiry tick runs.
     */
    private void refreshImage() {
        ImageLoader.loadCouponImage(couponImage, coupon.getImage());

        applyStatus();
    }

    private void hideAll() {
        inactiveContainer.setVisibility(GONE);
        selectedForSessionText.setVisibility(GONE);
        updateExpireDate();
    }

    /**
     * NOT_APPLIED shows neither label and stays tappable. APPLIED_NEXT_SESSION shows the
     * selected-for-session text and stays tappable. APPLIED_USED shows the inactive block and
     * drops the tap listener. Each branch also refreshes the expiry line.
     */
    private void applyStatus() {
        switch (coupon.getStatus()) {
            case NOT_APPLIED: {
                hideAll();
                enableClick();
                break;
            }
            case APPLIED_NEXT_SESSION: {
                showSelectedForSession();
                enableClick();
                break;
            }
            case APPLIED_USED: {
                showInactive();
                disableClick();
                break;
            }
        }
    }

    /**
     * The text is set even when the line ends up hidden. A date of 0 or below always hides it.
     * Chat-history coupons keep showing a positive date after it passes, while other coupons hide
     * it once isExpired is true.
     */
    private void updateExpireDate() {
        expireDateText.setText(formatExpireDate(coupon.getDateExpire()));

        if (coupon.isFromChatHistory()) {
            expireDateText.setVisibility((coupon.getDateExpire()) > 0 ? VISIBLE : GONE);
        } else {
            expireDateText.setVisibility((coupon.getDateExpire()) > 0
                    && (!coupon.isExpired()) ? VISIBLE : GONE);
        }
    }

    /**
     * enableClick puts back the same shared listener, so toggling never creates new listener
     * objects.
     */
    public void disableClick() {
        setOnClickListener(null);
    }

    public void enableClick() {
        setOnClickListener(clickListener);
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Caps each dimension only when its max is positive. An UNSPECIFIED spec becomes AT_MOST the
     * max, and AT_MOST or EXACTLY keep their mode with the size clipped. With maxWidth 300,
     * EXACTLY 400 becomes EXACTLY 300, while AT_MOST 250 stays AT_MOST 250.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            switch (heightMode) {
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            Math.min(height, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight),
                            MeasureSpec.EXACTLY);
                    break;
            }
        }

        if (maxWidth > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            switch (widthMode) {
                case MeasureSpec.UNSPECIFIED:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.AT_MOST:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                            Math.min(width, maxWidth), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(width, maxWidth),
                            MeasureSpec.EXACTLY);
                    break;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences expiry reports.
     */
    public void setCallback(CouponListener callback) {
        this.callback = callback;
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    /**
     * Forces the inactive look and swaps its label to the expired-offer text. A later applyStatus,
     * from a tick or showCoupon, resets visibility and click handling but leaves this label text
     * as set here.
     */
    public void setExpired() {
        showInactive();
        disableClick();
        ((TextView) findViewById(R.id.text_coupon_inactive)).setText(R.string.text_offer_expired);
    }

    /**
     * Takes pixels, the same unit as the maxWidth attribute.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        invalidate();
    }

    /**
     * A list may take a view back without binding it again: its countdown goes on.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared first so repeated attaches never leave two ticks queued.
        handler.removeCallbacks(expiryRunnable);
        // Posted rather than run, so the first tick comes on a later main-loop pass; a coupon with
        // no expiry date, or already expired, gets no tick.
        if (coupon != null && coupon.getDateExpire() != 0 && !coupon.isExpired()) {
            handler.post(expiryRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the handler from updating a view that is off screen.
        handler.removeCallbacks(expiryRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Expects a non-null coupon, because its image, status and expiry date are read at once.
     */
    public void showCoupon(Coupon coupon) {
        this.coupon = coupon;

        refreshImage();
        // A rebound view keeps one timer: the one of its previous coupon stops.
        handler.removeCallbacks(expiryRunnable);
        // The tick runs synchronously, so the views update now. It then schedules the next tick,
        // or calls the callback at once when the coupon is already expired.
        if (coupon.getDateExpire() != 0) {
            expiryRunnable.run();
        }
    }
}
