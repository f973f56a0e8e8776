/*
 * Wraps the union-question dialog layout: a LinearLayout holding a request-info EditText, a title
 * and a warning TextView. The inflate overloads funnel into bind, which looks up the three
 * children by id in order. It builds the binding only if all three are found, and otherwise
 * throws, naming the first missing id. The fields are final and exposed for callers to read input
 * and set text.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class DialogUnionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRequestInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textWarning;

  private DialogUnionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRequestInfo, @NonNull TextView textTitle,
      @NonNull TextView textWarning) {
    this.rootView = rootView;
    this.editRequestInfo = editRequestInfo;
    this.textTitle = textTitle;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_union_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go edit_request_info, text_title, text_warning, and an exception names only the
      // first one missing in this order.
      id = R.id.edit_request_info;
      EditText editRequestInfo = ViewBindings.findChildViewById(rootView, id);
      if (editRequestInfo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_warning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even when all three
      // children exist.
      return new DialogUnionQuestionBinding((LinearLayout) rootView, editRequestInfo, textTitle,
          textWarning);
    }
    // id still holds the failed lookup; for example, a missing text_warning alone yields a message
    // naming text_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
