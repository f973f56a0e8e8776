/*
 * Binds the fragment_readings layout to typed fields, covering its filter panel, alert and coupon
 * areas, list views and a custom swipe-refresh container. inflate builds the layout from resources
 * and delegates to bind. bind finds each view once, in a fixed order, and passes them all to the
 * private constructor. The root must be a FrameLayout. Every other field comes from an id lookup
 * that must succeed, or bind throws before a binding exists.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;
import com.pellatro.ui.views.CouponView;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentReadingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. No other field refers to this object, since
   * each of the others is filled from a separate id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RelativeLayout in this layout. If the view with id advisors_content is any other
   * class, bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout advisorsContent;

  @NonNull
  public final Button buttonApplyFilter;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final LinearLayout couponCard;

  /**
   * Uses the app's own CouponView type, so callers can use its methods directly without casting.
   */
  @NonNull
  public final CouponView couponView;

  @NonNull
  public final RecyclerView filterContentRecycler;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final LinearLayout layoutAlert;

  /**
   * Unlike a field filled from the root, this one is found by id and must be a FrameLayout
   * somewhere inside the root.
   */
  @NonNull
  public final FrameLayout layoutNewAdvisors;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final RecyclerView selectedCategoriesRecycler;

  /**
   * Held as the app's CustomSwipeRefreshLayout rather than a platform class, so the view with this
   * id must be that exact type or a subclass of it.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAlertChooseFav;

  @NonNull
  public final TextView textAlertMsg;

  @NonNull
  public final TextView textViewFilterTitle;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final TextView tvCheckWhy;

  @NonNull
  public final TextView tvClearFilters;

  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. Each
   * argument is stored once in a final field.
   */
  private FragmentReadingsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout advisorsContent, @NonNull Button buttonApplyFilter,
      @NonNull RecyclerView categoriesRecycler, @NonNull LinearLayout couponCard,
      @NonNull CouponView couponView, @NonNull RecyclerView filterContentRecycler,
      @NonNull ConstraintLayout filterLayout, @NonNull LinearLayout layoutAlert,
      @NonNull FrameLayout layoutNewAdvisors, @NonNull LinearLayout linearLayout2,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout refundLayout, @NonNull RecyclerView selectedCategoriesRecycler,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textAlertChooseFav,
      @NonNull TextView textAlertMsg, @NonNull TextView textViewFilterTitle,
      @NonNull TextView titletext, @NonNull TextView tvCheckWhy, @NonNull TextView tvClearFilters,
      @NonNull View view) {
    this.rootView = rootView;
    this.advisorsContent = advisorsContent;
    this.buttonApplyFilter = buttonApplyFilter;
    this.categoriesRecycler = categoriesRecycler;
    this.couponCard = couponCard;
    this.couponView = couponView;
    this.filterContentRecycler = filterContentRecycler;
    this.filterLayout = filterLayout;
    this.layoutAlert = layoutAlert;
    this.layoutNewAdvisors = layoutNewAdvisors;
    this.linearLayout2 = linearLayout2;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
    this.refundLayout = refundLayout;
    this.selectedCategoriesRecycler = selectedCategoriesRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAlertChooseFav = textAlertChooseFav;
    this.textAlertMsg = textAlertMsg;
    this.textViewFilterTitle = textViewFilterTitle;
    this.titletext = titletext;
    this.tvCheckWhy = tvCheckWhy;
    this.tvClearFilters = tvClearFilters;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from parent.
    // It still returns the layout root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_readings, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent from the fresh layout, bind throws, so callers never receive a
    // partial binding.
    return bind(root);
  }

  /**
   * Finds each view with findViewById, which searches rootView and its descendants. The first
   * lookup that returns null decides which id the exception reports.
   */
  @NonNull
  public static FragmentReadingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the throw, with id still
    // holding the failed lookup's id.
    missingId: {
      id = R.id.advisors_content;
      RelativeLayout advisorsContent = rootView.findViewById(id);
      if (advisorsContent == null) {
        break missingId;
      }

      id = R.id.button_apply_filter;
      Button buttonApplyFilter = rootView.findViewById(id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.categories_recycler;
      RecyclerView categoriesRecycler = rootView.findViewById(id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.coupon_card;
      LinearLayout couponCard = rootView.findViewById(id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      // findViewById is generic, so a view that has this id but is not a CouponView gives a
      // ClassCastException on this assignment rather than a null break.
      CouponView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.filter_content_recycler;
      RecyclerView filterContentRecycler = rootView.findViewById(id);
      if (filterContentRecycler == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layout_alert;
      LinearLayout layoutAlert = rootView.findViewById(id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.layout_new_advisors;
      FrameLayout layoutNewAdvisors = rootView.findViewById(id);
      if (layoutNewAdvisors == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      LinearLayout refundLayout = rootView.findViewById(id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.selected_categories_recycler;
      RecyclerView selectedCategoriesRecycler = rootView.findViewById(id);
      if (selectedCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_alert_choose_fav;
      TextView textAlertChooseFav = rootView.findViewById(id);
      if (textAlertChooseFav == null) {
        break missingId;
      }

      id = R.id.text_alert_msg;
      TextView textAlertMsg = rootView.findViewById(id);
      if (textAlertMsg == null) {
        break missingId;
      }

      id = R.id.text_view_filter_title;
      TextView textViewFilterTitle = rootView.findViewById(id);
      if (textViewFilterTitle == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = rootView.findViewById(id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.tv_check_why;
      TextView tvCheckWhy = rootView.findViewById(id);
      if (tvCheckWhy == null) {
        break missingId;
      }

      id = R.id.tv_clear_filters;
      TextView tvClearFilters = rootView.findViewById(id);
      if (tvClearFilters == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Runs only after every lookup above has produced a non-null view. rootView is cast to
      // FrameLayout here, and that cast throws if the root is of another class.
      return new FragmentReadingsBinding((FrameLayout) rootView, advisorsContent, buttonApplyFilter,
          categoriesRecycler, couponCard, couponView, filterContentRecycler, filterLayout,
          layoutAlert, layoutNewAdvisors, linearLayout2, nestedScrollview, recyclerView,
          refundLayout, selectedCategoriesRecycler, swipeRefreshLayout, textAlertChooseFav,
          textAlertMsg, textViewFilterTitle, titletext, tvCheckWhy, tvClearFilters, view);
    }
    // Converts id to its resource name for the message. For example, a missing tv_check_why
    // produces a message naming that resource instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
