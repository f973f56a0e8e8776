/*
 * Binds the views of the item_audio_outgoing layout to typed fields, so callers reach each child
 * directly instead of looking it up by id. Both inflate overloads inflate the layout and hand the
 * root to bind, the only code shown that calls the private constructor. bind looks up fourteen
 * child views in a fixed order. It either returns a binding holding all of them or throws, naming
 * the first id it could not find. Every field is final and set once, so a binding keeps the views
 * it was built from.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemAudioOutgoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout clAudioContainer;

  @NonNull
  public final ConstraintLayout clRepliedMessage;

  @NonNull
  public final ImageView deliveryStatus;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final ImageButton pauseBtn;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final TextView playerDeliveryTime;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final TextView playerTimer;

  @NonNull
  public final TextView playerTotalTime;

  @NonNull
  public final AppCompatTextView tvOpponentName;

  @NonNull
  public final AppCompatTextView tvRepliedMessage;

  private ItemAudioOutgoingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout buttonsLayout, @NonNull ConstraintLayout clAudioContainer,
      @NonNull ConstraintLayout clRepliedMessage, @NonNull ImageView deliveryStatus,
      @NonNull View ivDivider, @NonNull ImageButton pauseBtn, @NonNull ImageButton playBtn,
      @NonNull TextView playerDeliveryTime, @NonNull ProgressBar playerProgress,
      @NonNull TextView playerTimer, @NonNull TextView playerTotalTime,
      @NonNull AppCompatTextView tvOpponentName, @NonNull AppCompatTextView tvRepliedMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.buttonsLayout = buttonsLayout;
    this.clAudioContainer = clAudioContainer;
    this.clRepliedMessage = clRepliedMessage;
    this.deliveryStatus = deliveryStatus;
    this.ivDivider = ivDivider;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playerDeliveryTime = playerDeliveryTime;
    this.playerProgress = playerProgress;
    this.playerTimer = playerTimer;
    this.playerTotalTime = playerTotalTime;
    this.tvOpponentName = tvOpponentName;
    this.tvRepliedMessage = tvRepliedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from any parent and the
   * root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemAudioOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root; attaching, when asked, happens separately through addView.
    View root = inflater.inflate(R.layout.item_audio_outgoing, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and either builds the binding or throws; rootView
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException after every
   * lookup has succeeded.
   */
  @NonNull
  public static ItemAudioOutgoingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call; id always holds the
    // id of the lookup just tried, so after a break it names the missing view.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById returns null when no child of rootView, at any depth, has this id, which
      // is the only failure checked here.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.clAudioContainer;
      ConstraintLayout clAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAudioContainer == null) {
        break missingId;
      }

      id = R.id.clRepliedMessage;
      ConstraintLayout clRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (clRepliedMessage == null) {
        break missingId;
      }

      id = R.id.deliveryStatus;
      ImageView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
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

      id = R.id.playerDeliveryTime;
      TextView playerDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (playerDeliveryTime == null) {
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

      id = R.id.playerTotalTime;
      TextView playerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (playerTotalTime == null) {
        break missingId;
      }

      id = R.id.tvOpponentName;
      AppCompatTextView tvOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentName == null) {
        break missingId;
      }

      id = R.id.tvRepliedMessage;
      AppCompatTextView tvRepliedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRepliedMessage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views, so every field of the
      // binding is non-null.
      return new ItemAudioOutgoingBinding((ConstraintLayout) rootView, btnRetry, buttonsLayout,
          clAudioContainer, clRepliedMessage, deliveryStatus, ivDivider, pauseBtn, playBtn,
          playerDeliveryTime, playerProgress, playerTimer, playerTotalTime, tvOpponentName,
          tvRepliedMessage);
    }
    // Example: if btn_retry and buttonsLayout are found but clAudioContainer is not, id equals
    // R.id.clAudioContainer here, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
