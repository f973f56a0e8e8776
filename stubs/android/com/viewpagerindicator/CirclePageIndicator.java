// Stand-in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator; Maven Central has no
// AAR of it): one dot per page of the ViewPager it is given, the current page's dot filled. Only the
// members AfterChatMessagesView calls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ViewPager viewPager;
  private int currentPage;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Unlike the library, which throws for a pager with no adapter and registers itself as the
   * pager's page listener, this stub does neither, so the dot moves only if onPageSelected is
   * called.
   */
  public void setViewPager(ViewPager view) {
    viewPager = view;
    currentPage = view.getCurrentItem();
    invalidate();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  private int count() {
    return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float d = getResources().getDisplayMetrics().density;
    int w = (int) (count() * 12 * d) + getPaddingLeft() + getPaddingRight();
    int h = (int) (12 * d) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float d = getResources().getDisplayMetrics().density;
    float radius = 4 * d;
    int n = count();
    float left = (getWidth() - n * 12 * d) / 2f;
    for (int i = 0; i < n; i++) {
      paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(left + (i * 12 + 6) * d, getHeight() / 2f, radius, paint);
    }
  }
}
