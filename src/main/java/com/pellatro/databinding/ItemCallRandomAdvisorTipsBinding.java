/*
 * Wraps the item_call_random_advisor_tips layout, whose root LinearLayout also serves as the
 * llContainer field, plus one required text view. inflate creates the layout and passes the root
 * to bind, which casts it, looks up tvTipName and either builds the binding or throws naming the
 * missing id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemCallRandomAdvisorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvTipName;

  private ItemCallRandomAdvisorTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvTipName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTipName = tvTipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRandomAdvisorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRandomAdvisorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_random_advisor_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRandomAdvisorTipsBinding bind(@NonNull View rootView) {
    // llContainer is the root itself, not a child, so it and getRoot() return the same object and
    // no lookup can fail for it; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id = R.id.tvTipName;
    AppCompatTextView tvTipName = ViewBindings.findChildViewById(rootView, id);
    if (tvTipName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCallRandomAdvisorTipsBinding((LinearLayout) rootView, llContainer, tvTipName);
  }
}
