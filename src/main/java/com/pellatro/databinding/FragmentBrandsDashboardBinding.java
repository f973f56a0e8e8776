/*
 * Wraps a LinearLayout-rooted layout holding a tab strip, a view pager, a switch and the frame
 * around the tabs. inflate creates the tree without attaching it and delegates to bind. bind looks
 * up the four children by id in a fixed order and either builds the binding or throws, naming the
 * first id it did not find. All fields are final and set once, in the private constructor.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellatro.R;

public final class FragmentBrandsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutTabs;

  @NonNull
  public final ViewPager pagerBrands;

  @NonNull
  public final SwitchCompat switchStatusTop;

  @NonNull
  public final TabLayout tabsBrands;

  private FragmentBrandsDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutTabs, @NonNull ViewPager pagerBrands,
      @NonNull SwitchCompat switchStatusTop, @NonNull TabLayout tabsBrands) {
    this.rootView = rootView;
    this.layoutTabs = layoutTabs;
    this.pagerBrands = pagerBrands;
    this.switchStatusTop = switchStatusTop;
    this.tabsBrands = tabsBrands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind is given the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_brands_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks to the one error path with id still holding the failing id. For
    // example, if layout_tabs is found but pager_brands is not, id stays R.id.pager_brands and the
    // message names it.
    missingId: {
      id = R.id.layout_tabs;
      FrameLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.pager_brands;
      ViewPager pagerBrands = ViewBindings.findChildViewById(rootView, id);
      if (pagerBrands == null) {
        break missingId;
      }

      id = R.id.switch_status_top;
      SwitchCompat switchStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusTop == null) {
        break missingId;
      }

      id = R.id.tabs_brands;
      TabLayout tabsBrands = ViewBindings.findChildViewById(rootView, id);
      if (tabsBrands == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentBrandsDashboardBinding((LinearLayout) rootView, layoutTabs, pagerBrands,
          switchStatusTop, tabsBrands);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
