/*
 * Wraps item_expert_private_message_land, a LinearLayout containing a divider view, a RadioButton
 * and a FrameLayout, in typed fields. The inflate overloads create the tree and call bind. bind
 * uses the root as container and resolves the three children in order, throwing with the name of
 * the first one missing.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemExpertPrivateMessageLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is the root LinearLayout, so container and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final FrameLayout rbSelectContainer;

  private ItemExpertPrivateMessageLandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull RadioButton rbSelect,
      @NonNull FrameLayout rbSelectContainer) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.rbSelect = rbSelect;
    this.rbSelectContainer = rbSelectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertPrivateMessageLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertPrivateMessageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives parent-suited layout params. addView attaches
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_private_message_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertPrivateMessageLandBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // The order is divider, rb_select, rb_select_container, with id set before each search. If
    // divider is found but rb_select is not, the message names rb_select and rb_select_container
    // is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_select;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.rb_select_container;
      FrameLayout rbSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and ClassCastException is thrown for any other root
      // type.
      return new ItemExpertPrivateMessageLandBinding((LinearLayout) rootView, container, divider,
          rbSelect, rbSelectContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
