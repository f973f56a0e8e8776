/*
 * Gives typed access to the fragment_private_messages layout: a LinearLayout root with a floating
 * close button, a second LinearLayout, a message list, a SwitchCompat and a TextView. The inflate
 * methods pass their new root to bind, which finds five children by id in a fixed order and throws
 * on the first one missing. The root appears twice, as the private rootView behind getRoot and as
 * the public field root.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellatro.R;

public final class FragmentPrivateMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton buttonClose;

  @NonNull
  public final LinearLayout layoutOffline;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchCompat switchNotify;

  @NonNull
  public final TextView textExpertOffline;

  private FragmentPrivateMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton buttonClose, @NonNull LinearLayout layoutOffline,
      @NonNull RecyclerView recyclerViewMessages, @NonNull LinearLayout root,
      @NonNull SwitchCompat switchNotify, @NonNull TextView textExpertOffline) {
    // Only bind calls this, after all five lookups have succeeded, so every field is non-null.
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layoutOffline = layoutOffline;
    this.recyclerViewMessages = recyclerViewMessages;
    this.root = root;
    this.switchNotify = switchNotify;
    this.textExpertOffline = textExpertOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_private_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches only below rootView; a view with this id but another type fails
      // on assignment with a ClassCastException.
      FloatingActionButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.layout_offline;
      LinearLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.recycler_view_messages;
      RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup and no missing-id check; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.switch_notify;
      SwitchCompat switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.text_expert_offline;
      TextView textExpertOffline = ViewBindings.findChildViewById(rootView, id);
      if (textExpertOffline == null) {
        break missingId;
      }

      // Reached only when all five lookups have found their views.
      return new FragmentPrivateMessagesBinding((LinearLayout) rootView, buttonClose, layoutOffline,
          recyclerViewMessages, root, switchNotify, textExpertOffline);
    }
    // Converts the id to a full resource name, such as com.pellatro:id/switch_notify, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
