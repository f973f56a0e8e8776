/*
 * Wraps the verification-success layout, a ConstraintLayout root holding a MaterialButton, an
 * ImageView and a TextView. The root doubles as the parentVerificationDone field, so that field
 * and getRoot return the same object. inflate builds the tree and passes it to bind. bind looks up
 * the three children by id and casts the root, and it builds the binding only when all three
 * lookups succeed.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class IncludeVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout parentVerificationDone;

  @NonNull
  public final TextView textView15;

  /**
   * Private; bind is its only caller, and only after all three lookups returned non-null.
   */
  private IncludeVerificationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout parentVerificationDone, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.imageView4 = imageView4;
    this.parentVerificationDone = parentVerificationDone;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; any attach is done on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVerificationSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go buttonDone, imageView4, textView15; when several are missing, the first in this
    // order is the one reported.
    missingId: {
      id = R.id.buttonDone;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after buttonDone and imageView4 were found.
      ConstraintLayout parentVerificationDone = (ConstraintLayout) rootView;

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the root and once as parentVerificationDone.
      return new IncludeVerificationSuccessBinding((ConstraintLayout) rootView, buttonDone,
          imageView4, parentVerificationDone, textView15);
    }
    // The id saved at the break is turned into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
