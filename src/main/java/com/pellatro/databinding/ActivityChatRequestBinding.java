/*
 * Inflates or takes the view tree of activity_chat_request and looks up its five required children
 * by id into public final fields. The inflate overloads end in bind, which returns a filled
 * instance or throws a NullPointerException naming the first id not found; the root must be a
 * LinearLayout.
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
import com.pellatro.ui.views.ChatRequestButton;

public final class ActivityChatRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRequestButton btnAccept;

  @NonNull
  public final ChatRequestButton btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvName;

  /**
   * Private; built only by bind with the views it found, two of which share the ChatRequestButton
   * type and must not be swapped.
   */
  private ActivityChatRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRequestButton btnAccept, @NonNull ChatRequestButton btnClose,
      @NonNull ImageView ivAvatar, @NonNull ImageView logo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.logo = logo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned View is the layout root that bind needs; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRequestBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Checks run in this order and stop at the first miss, whose id is left in id for the error
    // below.
    missingId: {
      id = R.id.btn_accept;
      ChatRequestButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ChatRequestButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five views are found, so a wrong root
      // type fails here, not at the start.
      return new ActivityChatRequestBinding((LinearLayout) rootView, btnAccept, btnClose, ivAvatar,
          logo, tvName);
    }
    // Converts the failed id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
