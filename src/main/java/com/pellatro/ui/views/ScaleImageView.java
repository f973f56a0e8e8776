package com.pellatro.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Sizes itself from the drawable's aspect ratio when only one dimension is given.
 */
public class ScaleImageView extends ImageView {

    /**
     * Sizes itself from the drawable's aspect ratio when one measured dimension is 0, for example
     * width 300 with a 200x100 drawable gives a height of 150.
     */
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable drawable = getDrawable();

            // With no drawable the view takes no space, whatever the specs ask for.
            if (drawable == null) {
                setMeasuredDimension(0, 0);
            } else {
                int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
                int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (measuredHeight == 0 && measuredWidth == 0) { //No width or height given
                    setMeasuredDimension(measuredWidth, measuredHeight);
                } else if (measuredHeight == 0) { //No height given: derive it from the width
                    int width = measuredWidth;
                    // Integer math truncates, so a width of 301 with a 200x100 drawable gives 150.
                    // An intrinsic width of 0 throws ArithmeticException, which falls through to
                    // the default measure below.
                    int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                    setMeasuredDimension(width, height);
                } else if (measuredWidth == 0) { //No width given: derive it from the height
                    int height = measuredHeight;
                    int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                    setMeasuredDimension(width, height);
                } else { //Width and height are both given
                    setMeasuredDimension(measuredWidth, measuredHeight);
                }
            }
        } catch (Exception e) {
            // Any failure in the custom sizing falls back to the default ImageView measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
