/*
 * Binds the view_voice_recording layout, exposing a recording indicator image and a timer text
 * view under a LinearLayout root. Inflation creates the tree without attaching it, adds it to a
 * parent only if requested, and passes the new root to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ViewVoiceRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recorderIndicator;

  @NonNull
  public final TextView recorderTimer;

  private ViewVoiceRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recorderIndicator, @NonNull TextView recorderTimer) {
    this.rootView = rootView;
    this.recorderIndicator = recorderIndicator;
    this.recorderTimer = recorderTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflated root, not parent, is returned and bound. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_voice_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceRecordingBinding bind(@NonNull View rootView) {
    int id;
    // recorderIndicator is checked before recorderTimer. If both are missing, only
    // recorderIndicator is reported, because the block exits on the first failure.
    missingId: {
      id = R.id.recorderIndicator;
      ImageView recorderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recorderIndicator == null) {
        break missingId;
      }

      id = R.id.recorderTimer;
      TextView recorderTimer = ViewBindings.findChildViewById(rootView, id);
      if (recorderTimer == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a non-LinearLayout root that has both
      // children throws ClassCastException here.
      return new ViewVoiceRecordingBinding((LinearLayout) rootView, recorderIndicator,
          recorderTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
