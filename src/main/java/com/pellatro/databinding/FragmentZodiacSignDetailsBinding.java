/*
 * Wraps the zodiac-sign details layout, whose root is a ViewPagerScrollView, in an object holding
 * twelve required child views. inflate builds the view tree and hands it to bind. bind searches
 * below the root for each id in turn and calls the private constructor only when all twelve were
 * found, so no public field is ever null. Callers reach the root through getRoot and use the
 * public fields directly.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pellatro.R;
import com.pellatro.ui.views.CouponFeedView;
import com.pellatro.ui.views.ScrollableViewPager;
import com.pellatro.ui.views.ViewPagerScrollView;

public final class FragmentZodiacSignDetailsBinding implements ViewBinding {
  @NonNull
  private final ViewPagerScrollView rootView;

  @NonNull
  public final Button buttonAstrologers;

  @NonNull
  public final CouponFeedView couponFeedView;

  @NonNull
  public final LinearLayout layoutExperts;

  @NonNull
  public final ScrollableViewPager pagerHoroscope;

  @NonNull
  public final RecyclerView recyclerViewExperts;

  @NonNull
  public final RecyclerView recyclerViewSigns;

  @NonNull
  public final TabLayout tabsHoroscope;

  @NonNull
  public final TabLayout tabsHoroscopeType;

  @NonNull
  public final TextView textDates;

  @NonNull
  public final TextView textExpertListCta;

  @NonNull
  public final TextView textExpertListTitle;

  @NonNull
  public final TextView textSign;

  /**
   * Private; only bind calls it, and only once every argument has been found non-null.
   */
  private FragmentZodiacSignDetailsBinding(@NonNull ViewPagerScrollView rootView,
      @NonNull Button buttonAstrologers, @NonNull CouponFeedView couponFeedView,
      @NonNull LinearLayout layoutExperts, @NonNull ScrollableViewPager pagerHoroscope,
      @NonNull RecyclerView recyclerViewExperts, @NonNull RecyclerView recyclerViewSigns,
      @NonNull TabLayout tabsHoroscope, @NonNull TabLayout tabsHoroscopeType,
      @NonNull TextView textDates, @NonNull TextView textExpertListCta,
      @NonNull TextView textExpertListTitle, @NonNull TextView textSign) {
    this.rootView = rootView;
    this.buttonAstrologers = buttonAstrologers;
    this.couponFeedView = couponFeedView;
    this.layoutExperts = layoutExperts;
    this.pagerHoroscope = pagerHoroscope;
    this.recyclerViewExperts = recyclerViewExperts;
    this.recyclerViewSigns = recyclerViewSigns;
    this.tabsHoroscope = tabsHoroscope;
    this.tabsHoroscopeType = tabsHoroscopeType;
    this.textDates = textDates;
    this.textExpertListCta = textExpertListCta;
    this.textExpertListTitle = textExpertListTitle;
    this.textSign = textSign;
  }

  @Override
  @NonNull
  public ViewPagerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZodiacSignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZodiacSignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_zodiac_sign_details, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here, after an attach has already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentZodiacSignDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of the id names, from button_astrologers to text_sign.
    // When several views are missing, only the first in that order is reported; e.g. if
    // pager_horoscope and text_dates are both absent, the exception names pager_horoscope.
    missingId: {
      id = R.id.button_astrologers;
      Button buttonAstrologers = ViewBindings.findChildViewById(rootView, id);
      if (buttonAstrologers == null) {
        break missingId;
      }

      id = R.id.coupon_feed_view;
      CouponFeedView couponFeedView = ViewBindings.findChildViewById(rootView, id);
      if (couponFeedView == null) {
        break missingId;
      }

      id = R.id.layout_experts;
      LinearLayout layoutExperts = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperts == null) {
        break missingId;
      }

      id = R.id.pager_horoscope;
      ScrollableViewPager pagerHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (pagerHoroscope == null) {
        break missingId;
      }

      id = R.id.recycler_view_experts;
      RecyclerView recyclerViewExperts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExperts == null) {
        break missingId;
      }

      id = R.id.recycler_view_signs;
      RecyclerView recyclerViewSigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSigns == null) {
        break missingId;
      }

      id = R.id.tabs_horoscope;
      TabLayout tabsHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tabsHoroscope == null) {
        break missingId;
      }

      id = R.id.tabs_horoscope_type;
      TabLayout tabsHoroscopeType = ViewBindings.findChildViewById(rootView, id);
      if (tabsHoroscopeType == null) {
        break missingId;
      }

      id = R.id.text_dates;
      TextView textDates = ViewBindings.findChildViewById(rootView, id);
      if (textDates == null) {
        break missingId;
      }

      id = R.id.text_expert_list_cta;
      TextView textExpertListCta = ViewBindings.findChildViewById(rootView, id);
      if (textExpertListCta == null) {
        break missingId;
      }

      id = R.id.text_expert_list_title;
      TextView textExpertListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExpertListTitle == null) {
        break missingId;
      }

      id = R.id.text_sign;
      TextView textSign = ViewBindings.findChildViewById(rootView, id);
      if (textSign == null) {
        break missingId;
      }

      // The root is cast here, after all twelve lookups, so a root of the wrong type throws
      // ClassCastException only when every child was present.
      return new FragmentZodiacSignDetailsBinding((ViewPagerScrollView) rootView, buttonAstrologers,
          couponFeedView, layoutExperts, pagerHoroscope, recyclerViewExperts, recyclerViewSigns,
          tabsHoroscope, tabsHoroscopeType, textDates, textExpertListCta, textExpertListTitle,
          textSign);
    }
    // The id left by the break is turned into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
