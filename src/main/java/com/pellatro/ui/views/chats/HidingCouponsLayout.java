/*
 * Hides and reveals the coupon feed child while content scrolls by animating that child's bottom
 * margin. A negative margin equal to the feed's height pulls it out of view, and a 17 dp margin
 * puts it back. onFinishInflate finds the feed and keeps its LayoutParams, onMeasure records the
 * feed's height, and onScrolled decides when to animate. Before inflation finishes onScrolled does
 * nothing.
 */
package com.pellatro.ui.views.chats;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pellatro.R;
import com.pellatro.ui.views.CouponFeedView;
import com.pellatro.util.DpPxConvertor;

public class HidingCouponsLayout extends LinearLayout {

    private CouponFeedView couponFeedView;
    /**
     * The same params object the feed uses, so writing bottomMargin here changes the feed's layout
     * once it is re-laid out.
     */
    private LayoutParams couponLayoutParams;

    /**
     * Starts true, so the first upward scroll (negative dy) hides the feed.
     */
    private boolean visible = true;

    private int couponHeight;
    private int scrollOffset;
    private int defaultMargin;

    public HidingCouponsLayout(Context context) {
        super(context);
    }

    public HidingCouponsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HidingCouponsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public HidingCouponsLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        couponFeedView = (CouponFeedView) findViewById(R.id.coupon_feed_view);
        couponLayoutParams = (LayoutParams) couponFeedView.getLayoutParams();

        // 17 dp converted to pixels; this margin is restored when the feed is shown again.
        defaultMargin = DpPxConvertor.dpToPx(getContext(), 17);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        couponHeight = couponFeedView.getMeasuredHeight();
    }

    public void onScrolled(int dy) {
        if(couponFeedView == null) {
            return;
        }
        // -1 means no change is needed, so no animation is started this call.
        int toMargin = -1;

        // Reveal only when hidden, scrolling with positive dy, and the accumulated offset is
        // within one feed height of 0; the offset resets so hiding starts fresh.
        if (!visible && dy > 0 && Math.abs(scrollOffset) <= couponHeight) {
            toMargin = defaultMargin;
            visible = true;
            scrollOffset = 0;
        } else if (visible && dy < 0) {
            toMargin = -couponHeight;
            visible = false;
        }

        if (toMargin != -1) {
            // The animation starts from the current margin, so a reversal mid-animation continues
            // smoothly from where the margin is.
            ValueAnimator animator = ValueAnimator.ofInt(couponLayoutParams.bottomMargin, toMargin);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    couponLayoutParams.bottomMargin = (Integer) animation.getAnimatedValue();
                    // Changing a LayoutParams field in place does not trigger layout, so each
                    // frame requests it explicitly.
                    couponFeedView.requestLayout();
                }
            });
            animator.setDuration(150);
            animator.start();
        }

        // Same clamped running offset as in ChatProfileInfoView: positive dy moves it back toward
        // 0 and it never goes above 0.
        scrollOffset += dy;

        if (scrollOffset > 0) {
            scrollOffset = 0;
        }
    }
}
