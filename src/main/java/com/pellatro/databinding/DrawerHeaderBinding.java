/*
 * Wraps the drawer header layout in typed fields so callers reach its views without repeated
 * lookups. inflate builds the tree and delegates to bind. bind resolves ten child views under the
 * root in a fixed order and reuses the root itself as drawerHeader. The binding exposes views for
 * both an authorized and an unauthorized layout and never changes their visibility itself. An
 * absent id stops bind with a NullPointerException that names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyToClipboard;

  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ConstraintLayout layoutAuthorized;

  @NonNull
  public final LinearLayout layoutUnauthorized;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSignIn;

  @NonNull
  public final TextView textUserId;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textVersionUnath;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyToClipboard,
      @NonNull LinearLayout drawerHeader, @NonNull ImageView imageAvatar,
      @NonNull ConstraintLayout layoutAuthorized, @NonNull LinearLayout layoutUnauthorized,
      @NonNull TextView textEmail, @NonNull TextView textName, @NonNull TextView textSignIn,
      @NonNull TextView textUserId, @NonNull TextView textVersion,
      @NonNull TextView textVersionUnath) {
    this.rootView = rootView;
    this.copyToClipboard = copyToClipboard;
    this.drawerHeader = drawerHeader;
    this.imageAvatar = imageAvatar;
    this.layoutAuthorized = layoutAuthorized;
    this.layoutUnauthorized = layoutUnauthorized;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textSignIn = textSignIn;
    this.textUserId = textUserId;
    this.textVersion = textVersion;
    this.textVersionUnath = textVersionUnath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params from the root's layout attributes,
    // so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root itself
    // rather than the parent. That keeps bind working on the right view.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.copy_to_clipboard;
      ImageView copyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (copyToClipboard == null) {
        break missingId;
      }

      // drawerHeader is the root itself, cast rather than searched for, because the lookup helper
      // searches only below the root. It is the same object that getRoot returns.
      LinearLayout drawerHeader = (LinearLayout) rootView;

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_authorized;
      ConstraintLayout layoutAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorized == null) {
        break missingId;
      }

      id = R.id.layout_unauthorized;
      LinearLayout layoutUnauthorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnauthorized == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sign_in;
      TextView textSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textSignIn == null) {
        break missingId;
      }

      id = R.id.text_user_id;
      TextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.text_version_unath;
      TextView textVersionUnath = ViewBindings.findChildViewById(rootView, id);
      if (textVersionUnath == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, copyToClipboard, drawerHeader,
          imageAvatar, layoutAuthorized, layoutUnauthorized, textEmail, textName, textSignIn,
          textUserId, textVersion, textVersionUnath);
    }
    // id still holds the first id that was not found, because each step assigns it before its
    // lookup and later views are never checked. For example, if image_avatar is missing, the
    // message names it even when text_email is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
