/*
 * Gives typed access to the number_view layout: inflate reads the layout and hands the new root to
 * bind, which finds the two image views and the grid under it and wraps them with the LinearLayout
 * root. A binding is made once per inflated view and holds nothing else, and a layout lacking any
 * of the three ids fails in bind rather than at first use.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

/**
 * Holds the views of number_view: the keypad whose TextView children are the digit keys, and the
 * left and right buttons.
 */
public final class NumberViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final GridLayout viewGroupPin;

  private NumberViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewLeft,
      @NonNull ImageView imageViewRight, @NonNull GridLayout viewGroupPin) {
    this.rootView = rootView;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.viewGroupPin = viewGroupPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error with id still holding
    // that lookup, so if imageViewLeft is found but imageViewRight is not, the message names
    // imageViewRight.
    missingId: {
      id = R.id.imageViewLeft;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.viewGroupPin;
      GridLayout viewGroupPin = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new NumberViewBinding((LinearLayout) rootView, imageViewLeft, imageViewRight,
          viewGroupPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
