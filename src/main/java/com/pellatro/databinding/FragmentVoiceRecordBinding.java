/*
 * Wraps the voice-record layout in an object holding its root ConstraintLayout and nine child
 * views found by id. Both inflate methods end in bind, and a caller with an already inflated view
 * can call bind directly. bind looks up each child in a fixed order and reaches the private
 * constructor only when every lookup succeeded, so each public field is non-null in any instance.
 * A missing child stops binding with a NullPointerException that names that view's resource.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.chats.PlayingView;
import com.pellatro.ui.views.chats.RecordingView;

public final class FragmentVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton leftBtnClose;

  @NonNull
  public final ImageButton leftBtnDelete;

  @NonNull
  public final LinearLayout leftButtonsLayout;

  @NonNull
  public final PlayingView playingView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecordingView recordingView;

  @NonNull
  public final ImageButton rightBtnSendRecord;

  @NonNull
  public final ImageButton rightBtnStopRecord;

  @NonNull
  public final ConstraintLayout rightButtonsLayout;

  /**
   * Private, so bind is the only way to build an instance; it stores references and runs no checks
   * of its own.
   */
  private FragmentVoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton leftBtnClose, @NonNull ImageButton leftBtnDelete,
      @NonNull LinearLayout leftButtonsLayout, @NonNull PlayingView playingView,
      @NonNull ProgressBar progress, @NonNull RecordingView recordingView,
      @NonNull ImageButton rightBtnSendRecord, @NonNull ImageButton rightBtnStopRecord,
      @NonNull ConstraintLayout rightButtonsLayout) {
    this.rootView = rootView;
    this.leftBtnClose = leftBtnClose;
    this.leftBtnDelete = leftBtnDelete;
    this.leftButtonsLayout = leftButtonsLayout;
    this.playingView = playingView;
    this.progress = progress;
    this.recordingView = recordingView;
    this.rightBtnSendRecord = rightBtnSendRecord;
    this.rightBtnStopRecord = rightBtnStopRecord;
    this.rightButtonsLayout = rightButtonsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. parent is still passed so
    // the inflater can build the root's layout params from it, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_voice_record, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups go in alphabetical order of the id names, and each one sets id before it
    // searches. On a break, id therefore holds the first id that failed. For example, if
    // leftBtnDelete and progress are both absent, the break fires at leftBtnDelete and progress is
    // never searched.
    missingId: {
      id = R.id.leftBtnClose;
      ImageButton leftBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnClose == null) {
        break missingId;
      }

      id = R.id.leftBtnDelete;
      ImageButton leftBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnDelete == null) {
        break missingId;
      }

      id = R.id.leftButtonsLayout;
      LinearLayout leftButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonsLayout == null) {
        break missingId;
      }

      id = R.id.playingView;
      PlayingView playingView = ViewBindings.findChildViewById(rootView, id);
      if (playingView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recordingView;
      RecordingView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.rightBtnSendRecord;
      ImageButton rightBtnSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnSendRecord == null) {
        break missingId;
      }

      id = R.id.rightBtnStopRecord;
      ImageButton rightBtnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnStopRecord == null) {
        break missingId;
      }

      id = R.id.rightButtonsLayout;
      ConstraintLayout rightButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonsLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a ConstraintLayout; it is
      // reached only after all nine lookups succeeded.
      return new FragmentVoiceRecordBinding((ConstraintLayout) rootView, leftBtnClose, leftBtnDelete,
          leftButtonsLayout, playingView, progress, recordingView, rightBtnSendRecord,
          rightBtnStopRecord, rightButtonsLayout);
    }
    // Turns the numeric id saved at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
