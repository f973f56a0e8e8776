/*
 * A row of tip buttons built from integer amounts, plus a cancel button. Each button's tag holds
 * its amount, and the cancel button's tag is TIP_CANCELED. onClick reads the tag of the tapped
 * view and passes it to the listener, if one is set. setTips clears and rebuilds the row each
 * time, and all buttons share equal width.
 */
package com.pellatro.ui.views.chats;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pellatro.R;
import com.pellatro.util.DpPxConvertor;

public class TipsContainerView extends LinearLayout implements View.OnClickListener {

    /**
     * Tag value sent for the cancel button; a tip amount of -1 would be indistinguishable from it.
     */
    public static final int TIP_CANCELED = -1;

    public interface TipClickListener {
        void onTipClicked(int tip);
    }

    private LinearLayout tipButtonsContainer;
    private View cancelButton;

    private final LayoutInflater inflater;
    private TipClickListener clickListener;

    public TipsContainerView(Context context) {
        this(context, null);
    }

    public TipsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Styled attributes are obtained and recycled at once, and no value is read from them.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TipsContainerView, 0, 0);
            ta.recycle();
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_tips_container, this, true);

        tipButtonsContainer = (LinearLayout) findViewById(R.id.tip_buttons);
        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setTag(TIP_CANCELED);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag is unboxed as Integer; both the constructor and setTips store int tags, so
            // every view wired here has one.
            clickListener.onTipClicked((Integer) v.getTag());
        }
    }

    public void setClickListener(TipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTips(int[] tips) {
        // Clears old buttons so repeated calls replace the row instead of appending to it.
        if (tipButtonsContainer.getChildCount() > 0) {
            tipButtonsContainer.removeAllViews();
        }

        // Weight sum equals the number of tips and each button has weight 1 with width 0, so with
        // 4 tips each gets a quarter of the row.
        tipButtonsContainer.setWeightSum(tips.length);

        // One params object is shared by every button: 10 dp horizontal and 5 dp vertical margins.
        LayoutParams buttonLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F);
        buttonLayoutParams.setMargins(DpPxConvertor.dpToPx(10), DpPxConvertor.dpToPx(5),
                DpPxConvertor.dpToPx(10), DpPxConvertor.dpToPx(5));

        for (int tip : tips) {
            // Inflated with attachToRoot false, so the button is added once, below, with the
            // shared params.
            Button button = (Button) inflater.inflate(R.layout.button_tip, tipButtonsContainer, false);
            // The amount fills the placeholder in the tip-label string resource.
            button.setText(getContext().getString(R.string.holder_tip, tip));
            button.setTag(tip);
            button.setTextColor(getContext().getColor(R.color.ui_negative));
            button.setOnClickListener(this);
            tipButtonsContainer.addView(button, buttonLayoutParams);
        }
    }
}
