/*
 * Binds the view_voice_player layout, whose root is a ConstraintLayout, exposing a LinearLayout
 * named buttonsLayout, play and pause image buttons, a progress bar and a timer text view. Both
 * inflate overloads build the tree without attaching it, add it to the parent only when asked,
 * then call bind. bind resolves the five children by id in declaration order and casts the root.
 * The first id not found ends binding with a NullPointerException carrying its resource name.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ViewVoicePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton pauseBtn;

  /**
   * Both play and pause buttons are bound independently. Nothing in this binding changes their
   * state or visibility.
   */
  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final TextView playerTimer;

  private ViewVoicePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageButton pauseBtn,
      @NonNull ImageButton playBtn, @NonNull ProgressBar playerProgress,
      @NonNull TextView playerTimer) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playerProgress = playerProgress;
    this.playerTimer = playerTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoicePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoicePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params and returns the inflated
    // ConstraintLayout itself. A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.view_voice_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoicePlayerBinding bind(@NonNull View rootView) {
    int id;
    // The order is buttonsLayout, pauseBtn, playBtn, playerProgress, playerTimer. For example, a
    // missing playBtn exits after the third lookup with id equal to R.id.playBtn.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      ImageButton pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playerProgress;
      ProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.playerTimer;
      TextView playerTimer = ViewBindings.findChildViewById(rootView, id);
      if (playerTimer == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other type throws
      // ClassCastException, but only after all five children were found.
      return new ViewVoicePlayerBinding((ConstraintLayout) rootView, buttonsLayout, pauseBtn,
          playBtn, playerProgress, playerTimer);
    }
    // getResourceName converts the failed id into its package:id/entry name, so the error points
    // at a layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
