/*
 * Holds typed references to the filter_item_country layout: a flag image, two text views, and the
 * root LinearLayout, which also serves as llContainer. inflate builds the tree and calls bind.
 * bind finds each child by ID and throws, naming the first missing ID, instead of returning an
 * incomplete holder.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FilterItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCountryName;

  private FilterItemCountryBinding(@NonNull LinearLayout root, @NonNull ImageView ivCountryFlag,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCounter,
      @NonNull TextView tvCountryName) {
    this.root = root;
    this.ivCountryFlag = ivCountryFlag;
    this.llContainer = llContainer;
    this.tvCounter = tvCounter;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the inflated root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.filter_item_country, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after this block report exactly which view was
    // missing.
    missingId: {
      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      // The root cannot be found by ID, because findChildViewById looks only below rootView. It is
      // cast instead, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // rootView and llContainer are the same object passed twice.
      return new FilterItemCountryBinding((LinearLayout) rootView, ivCountryFlag, llContainer,
          tvCounter, tvCountryName);
    }
    // Only a break reaches this point, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
