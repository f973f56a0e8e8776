/*
 * Builds a compound button that inflates add_credit_button, paints its inner container with a
 * rounded, elevated background and passes taps on the clickable container to an outside listener.
 * Taps go through the OnOneOffClickListener held in clickListener2. Its onOneClick calls the
 * listener set with setClickListener, if one is set, and passes this whole view.
 * resetClickListener calls reset() on that same wrapper. Callers adjust the text size, label,
 * container width and enabled state after construction.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.OnOneOffClickListener;

public class AddCreditButton extends FrameLayout {

    private final LinearLayout mainContainer;
    private final TextView balanceText;
    private final TextView addCreditText;

    private AddCreditButtonClickListener clickListener;

    public AddCreditButton(@NonNull Context context) {
        this(context, null);
    }

    public AddCreditButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.add_credit_button, this, true);
        mainContainer = findViewById(R.id.main_container);
        addCreditText = findViewById(R.id.add_credit);
        balanceText = findViewById(R.id.my_balance);

        RelativeLayout button = findViewById(R.id.container);

        // The eight values are an x and y radius for each of the four corners, all 4 px, since
        // RoundRectShape takes pixels. The null inner rectangle makes the shape solid.
        float[] outerR = new float[]{4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f};

        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(context.getColor(R.color.background));
        mainContainer.setBackground(drawable);

        mainContainer.setElevation(DpPxConvertor.dpToPx(4));
        // clickListener2 is already non-null here, because field initializers run after super()
        // returns and before the rest of the constructor body.
        button.setOnClickListener(clickListener2);
    }


    private OnOneOffClickListener clickListener2 = new OnOneOffClickListener() {
        @Override
        public void onOneClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(AddCreditButton.this);
            }
        }
    };
    public void resetClickListener() {
        clickListener2.reset();
    }

    public void setButtonText(String text) {
        addCreditText.setText(text);
    }

    public void setClickListener(AddCreditButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface AddCreditButtonClickListener {

        void onClick(View v);
    }

    public void setTypeTextSizeSmall() {
        // getDimensionPixelSize already returns pixels, so the size is applied in COMPLEX_UNIT_PX
        // to avoid scaling it a second time.
        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZodiacApplication.get().getResources().getDimensionPixelSize(R.dimen.balance_bonus_font));
        addCreditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZodiacApplication.get().getResources().getDimensionPixelSize(R.dimen.balance_bonus_font));
    }

    /**
     * width is in pixels and sizes the inner clickable container, not this FrameLayout itself.
     */
    public void setWidth(int width) {
        final RelativeLayout container = findViewById(R.id.container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = width;
        container.setLayoutParams(params);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mainContainer.setEnabled(enabled);
    }
}
