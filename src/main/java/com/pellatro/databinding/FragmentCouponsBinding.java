/*
 * Wraps a coupons screen whose root is a CustomSwipeRefreshLayout holding a RecyclerView and an
 * empty-state block with a title, a description and a browse button. inflate builds the tree
 * unattached and passes it to bind. bind resolves five children by id in a fixed order and reuses
 * the root as srlRefreshLayout. The first missing id ends in a NullPointerException naming its
 * resource. Otherwise the private constructor stores each view in a final field.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnBrowseAdvisors;

  @NonNull
  public final LinearLayout llEmptyCouponsState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final CustomSwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoCouponsDescription;

  @NonNull
  public final AppCompatTextView tvNoCouponsTitle;

  private FragmentCouponsBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull MaterialButton btnBrowseAdvisors, @NonNull LinearLayout llEmptyCouponsState,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout srlRefreshLayout,
      @NonNull AppCompatTextView tvNoCouponsDescription,
      @NonNull AppCompatTextView tvNoCouponsTitle) {
    this.rootView = rootView;
    this.btnBrowseAdvisors = btnBrowseAdvisors;
    this.llEmptyCouponsState = llEmptyCouponsState;
    this.recyclerView = recyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvNoCouponsDescription = tvNoCouponsDescription;
    this.tvNoCouponsTitle = tvNoCouponsTitle;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout root; passing true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id holding the failing id. For example, if
    // tvNoCouponsDescription is absent, the three earlier lookups succeed and the title is never
    // checked.
    missingId: {
      id = R.id.btnBrowseAdvisors;
      MaterialButton btnBrowseAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseAdvisors == null) {
        break missingId;
      }

      id = R.id.llEmptyCouponsState;
      LinearLayout llEmptyCouponsState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCouponsState == null) {
        break missingId;
      }

      // The search stays within this root's children, so the same id name used in other layouts
      // does not clash here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is taken by cast; a root of another
      // type throws ClassCastException.
      CustomSwipeRefreshLayout srlRefreshLayout = (CustomSwipeRefreshLayout) rootView;

      id = R.id.tvNoCouponsDescription;
      AppCompatTextView tvNoCouponsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponsDescription == null) {
        break missingId;
      }

      id = R.id.tvNoCouponsTitle;
      AppCompatTextView tvNoCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCouponsTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // CustomSwipeRefreshLayout.
      return new FragmentCouponsBinding((CustomSwipeRefreshLayout) rootView, btnBrowseAdvisors,
          llEmptyCouponsState, recyclerView, srlRefreshLayout, tvNoCouponsDescription,
          tvNoCouponsTitle);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
