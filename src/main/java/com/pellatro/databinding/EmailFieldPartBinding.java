/*
 * Binds the email field layout, whose root is a TextInputLayout that holds a
 * MaterialAutoCompleteTextView. inflate creates the tree and hands it to bind. bind finds the text
 * input under the root and reuses the root as layoutEmail, so rootView and layoutEmail are one
 * object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.pellatro.R;

public final class EmailFieldPartBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView etEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  private EmailFieldPartBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialAutoCompleteTextView etEmail, @NonNull TextInputLayout layoutEmail) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.layoutEmail = layoutEmail;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFieldPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailFieldPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_field_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailFieldPartBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.et_email;
      MaterialAutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the lookup helper searches only below the
      // root. A root of another type throws ClassCastException here.
      TextInputLayout layoutEmail = (TextInputLayout) rootView;

      return new EmailFieldPartBinding((TextInputLayout) rootView, etEmail, layoutEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
