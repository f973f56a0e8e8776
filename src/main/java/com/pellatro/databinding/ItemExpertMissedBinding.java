/*
 * Wraps item_expert_missed, a RelativeLayout holding an icon, a LinearLayout message and three
 * TextViews, in typed fields. The inflate overloads build the view tree and pass it to bind. bind
 * treats the root as content, then resolves five children in order, throwing with the resource
 * name of the first one it cannot find.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemExpertMissedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * content is the root RelativeLayout itself, so content and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTime;

  private ItemExpertMissedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageView icon, @NonNull LinearLayout message,
      @NonNull TextView textButton, @NonNull TextView textMessage, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.message = message;
    this.textButton = textButton;
    this.textMessage = textMessage;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertMissedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertMissedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching lets it build matching layout params.
    // attachToParent then adds the row explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_missed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertMissedBinding bind(@NonNull View rootView) {
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    // Children are searched in the order icon, message, text_button, text_message, text_time, with
    // id set before each search. If icon and message exist but text_button does not, the break
    // leaves id at text_button, and text_message and text_time are never looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // All five children were found, so every field of the binding is non-null. The root cast
      // expects a RelativeLayout and throws ClassCastException for any other type.
      return new ItemExpertMissedBinding((RelativeLayout) rootView, content, icon, message,
          textButton, textMessage, textTime);
    }
    // getResourceName turns the id of the failing step into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
