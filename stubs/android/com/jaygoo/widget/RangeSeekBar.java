// Stand-in for the RangeSeekBar library's two-thumb range slider (com.jaygoo.widget; no registry
// here serves it): a track between a minimum and a maximum, a thumb for each bound with its value
// above it, dragged by touch (the nearer thumb moves, the two kept at least the interval apart).
// Only the members FilterPriceAdapter calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RangeSeekBar extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));
  private OnRangeChangedListener listener;
  private float min = 0f;
  private float max = 100f;
  private float interval = 0f;
  private float left = 0f;
  private float right = 100f;
  private boolean draggingLeft;

  public RangeSeekBar(Context context) {
    this(context, null);
  }

  /**
   * Custom XML attributes are not read in this stub: min, max and the format start at 0, 100 and
   * "0" until they are set in code. The library reads its own styled attributes in this
   * constructor.
   */
  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIndicatorTextDecimalFormat(String pattern) {
    format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
    invalidate();
  }

  public void setRange(float min, float max, float minInterval) {
    this.min = min;
    this.max = max;
    this.interval = minInterval;
    setProgress(left, right);
  }

  public void setProgress(float leftValue, float rightValue) {
    left = clamp(leftValue, min, max);
    right = clamp(rightValue, left, max);
    invalidate();
    if (listener != null) listener.onRangeChanged(this, left, right, false);
  }

  public void setOnRangeChangedListener(OnRangeChangedListener listener) {
    this.listener = listener;
  }

  private static float clamp(float value, float low, float high) {
    return Math.max(low, Math.min(high, value));
  }

  private float radius() {
    return 10 * getResources().getDisplayMetrics().density;
  }

  private float toX(float value) {
    float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
    return getPaddingLeft() + radius() + (max > min ? (value - min) / (max - min) * width : 0);
  }

  private float toValue(float x) {
    float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
    return width <= 0 ? min : min + (x - getPaddingLeft() - radius()) / width * (max - min);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = (int) (5 * radius()) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float y = getHeight() - getPaddingBottom() - 1.5f * radius();
    paint.setStrokeWidth(radius() / 3);
    paint.setColor(Color.LTGRAY);
    canvas.drawLine(toX(min), y, toX(max), y, paint);
    paint.setColor(Color.rgb(0x8E, 0x44, 0xAD));
    canvas.drawLine(toX(left), y, toX(right), y, paint);
    paint.setTextSize(1.4f * radius());
    paint.setTextAlign(Paint.Align.CENTER);
    for (float value : new float[]{left, right}) {
      canvas.drawCircle(toX(value), y, radius(), paint);
      canvas.drawText(format.format(value), toX(value), y - 1.8f * radius(), paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float value = toValue(event.getX());
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        draggingLeft = Math.abs(value - left) <= Math.abs(value - right);
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
        // fall through: the thumb goes to the touch
      case MotionEvent.ACTION_MOVE:
        if (draggingLeft) left = clamp(value, min, right - interval);
        else right = clamp(value, left + interval, max);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, true);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
        return true;
    }
    return super.onTouchEvent(event);
  }
}
