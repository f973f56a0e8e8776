/*
 * Draws a circular count badge on a canvas: a border circle, a smaller filled circle on top of it,
 * and the count text centred in that circle. Nothing is drawn until setCount is given a value
 * other than "0". setCount also invalidates the drawable so that it redraws.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.util.ext.ExtensionsKt;

public class BadgeDrawable extends Drawable {

    private String count = "";

    private boolean visible = false;

    private Paint textPaint;

    private Paint badgePaint;

    private Paint borderPaint;

    private Rect textBounds = new Rect();

    private float textSize;

    public BadgeDrawable(Context context) {
        textSize = context.getResources().getDimension(R.dimen.font_small);
        badgePaint = new Paint();
        badgePaint.setColor(ExtensionsKt.color(ZodiacApplication.get(), R.color.error));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setColor(ExtensionsKt.color(ZodiacApplication.get(), R.color.shade1));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(ExtensionsKt.color(ZodiacApplication.get(), R.color.ui_negative));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        // visible starts false, so the badge stays blank until setCount runs.
        if (!visible) return;

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Worked example for 48x48 bounds: radius is 24 and smallCircleRadius is 12. The centre is
        // x = 48 - 12 - 1 + 10 = 45 and y = 12 - 5 = 7. For up to two characters the badge circle
        // then has radius 19 and the border circle 21.
        float radius = Math.max(width, height) / 2.0f;

        final float smallCircleRadius = radius / 2;
        float x = width - smallCircleRadius - 1 + 10;
        float y = smallCircleRadius - 5;

        // Three or more characters get circles 1 px larger, to fit the "99+" label drawn below.
        if (count.length() <= 2) {
            canvas.drawCircle(x, y, smallCircleRadius + 7 + 2, borderPaint);
            canvas.drawCircle(x, y, smallCircleRadius + 7, badgePaint);
        } else {
            canvas.drawCircle(x, y, smallCircleRadius + 8 + 2, borderPaint);
            canvas.drawCircle(x, y, smallCircleRadius + 8, badgePaint);
        }

        textPaint.getTextBounds(count, 0, count.length(), textBounds);

        float textHeight = textBounds.bottom - textBounds.top;
        // The CENTER alignment centres the text horizontally. Adding half the measured text height
        // to the circle centre puts the baseline where the glyphs sit roughly centred vertically.
        float textY = y + (textHeight / 2.0f);
        if (count.length() > 2){
            // Any count longer than two characters, such as "100", is shown as "99+".
            canvas.drawText("99+", x, textY, textPaint);
        }
        else {
            canvas.drawText(count, x, textY, textPaint);
        }

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public void setCount(String count) {
        this.count = count;
        // count must not be null, since equalsIgnoreCase is called on it. Only the exact string
        // "0" hides the badge, so an empty string still draws an empty circle.
        visible = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }
}
