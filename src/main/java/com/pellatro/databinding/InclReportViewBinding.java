/*
 * Wraps the report layout, a LinearLayout root with three required TextViews. The root also
 * doubles as the layoutReportChat field, so two fields point at the same object. inflate creates
 * the tree and passes it to bind, which builds the binding only when all three text views are
 * found by id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class InclReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReportChat;

  @NonNull
  public final TextView layoutReportMessageChat;

  @NonNull
  public final TextView textViewCancelReportChat;

  @NonNull
  public final TextView textViewReportChat;

  private InclReportViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReportChat, @NonNull TextView layoutReportMessageChat,
      @NonNull TextView textViewCancelReportChat, @NonNull TextView textViewReportChat) {
    this.rootView = rootView;
    this.layoutReportChat = layoutReportChat;
    this.layoutReportMessageChat = layoutReportMessageChat;
    this.textViewCancelReportChat = textViewCancelReportChat;
    this.textViewReportChat = textViewReportChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.incl_report_view, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclReportViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root's own id needs no search, because this field is the root view. The cast runs
      // before any lookup, so a root that is not a LinearLayout throws ClassCastException before
      // any id is checked.
      LinearLayout layoutReportChat = (LinearLayout) rootView;

      // Only the three TextViews can trigger the break, so id at the break is always one of their
      // ids, never the root's.
      id = R.id.layout_report_message_chat;
      TextView layoutReportMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutReportMessageChat == null) {
        break missingId;
      }

      id = R.id.textViewCancelReportChat;
      TextView textViewCancelReportChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelReportChat == null) {
        break missingId;
      }

      id = R.id.textViewReportChat;
      TextView textViewReportChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportChat == null) {
        break missingId;
      }

      // layoutReportChat and the cast root are the same reference, passed twice.
      return new InclReportViewBinding((LinearLayout) rootView, layoutReportChat,
          layoutReportMessageChat, textViewCancelReportChat, textViewReportChat);
    }
    // Converts the failing child's id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
