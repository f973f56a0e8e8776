/*
 * Binds the three views of the freshchat_listitem_category_for_grid layout, an icon and two text
 * views, to final fields under a LinearLayout root. inflate builds the layout and calls bind. bind
 * throws, naming the first id it cannot find, before any binding is created.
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

import com.pellatro.R;

/**
 * Each instance is created only through bind and holds direct references to views inside one
 * inflated root.
 */
public final class FreshchatListitemCategoryForGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freshchatCategoryIcon;

  @NonNull
  public final TextView freshchatCategoryIconAltText;

  @NonNull
  public final TextView freshchatCategoryName;

  private FreshchatListitemCategoryForGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView freshchatCategoryIcon, @NonNull TextView freshchatCategoryIconAltText,
      @NonNull TextView freshchatCategoryName) {
    this.rootView = rootView;
    this.freshchatCategoryIcon = freshchatCategoryIcon;
    this.freshchatCategoryIconAltText = freshchatCategoryIconAltText;
    this.freshchatCategoryName = freshchatCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreshchatListitemCategoryForGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreshchatListitemCategoryForGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freshchat_listitem_category_for_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the icon, the alt text and the name, in that order. findViewById searches rootView
   * and its descendants, so each view may be nested at any depth.
   */
  @NonNull
  public static FreshchatListitemCategoryForGridBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A break out of this block skips the constructor and reaches the throw, with id still naming
    // the lookup that failed.
    missingId: {
      id = R.id.freshchat_category_icon;
      ImageView freshchatCategoryIcon = rootView.findViewById(id);
      if (freshchatCategoryIcon == null) {
        break missingId;
      }

      id = R.id.freshchat_category_icon_alt_text;
      TextView freshchatCategoryIconAltText = rootView.findViewById(id);
      if (freshchatCategoryIconAltText == null) {
        break missingId;
      }

      id = R.id.freshchat_category_name;
      TextView freshchatCategoryName = rootView.findViewById(id);
      if (freshchatCategoryName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FreshchatListitemCategoryForGridBinding((LinearLayout) rootView,
          freshchatCategoryIcon, freshchatCategoryIconAltText, freshchatCategoryName);
    }
    // Gives the missing view's resource name rather than its integer id. For example, if
    // freshchat_category_name is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
