/*
 * Binds the call_notification layout: inflate builds the tree, and bind resolves six required
 * views inside its LinearLayout root, two linear layouts and four text views, then stores them in
 * a holder whose fields never change. The lookups run in a fixed order, and the first one that
 * comes back null aborts binding with a NullPointerException naming its resource, so views later
 * in the order are never searched. getRoot returns the same root that was passed to bind.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class CallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerLayoutAnswer;

  @NonNull
  public final LinearLayout linerLayoutDecline;

  @NonNull
  public final TextView textViewAnswerNotification;

  @NonNull
  public final TextView textViewDeclineNotification;

  @NonNull
  public final TextView textViewDescriptionNotification;

  @NonNull
  public final TextView textViewTitleNotification;

  private CallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerLayoutAnswer, @NonNull LinearLayout linerLayoutDecline,
      @NonNull TextView textViewAnswerNotification, @NonNull TextView textViewDeclineNotification,
      @NonNull TextView textViewDescriptionNotification,
      @NonNull TextView textViewTitleNotification) {
    this.rootView = rootView;
    this.linerLayoutAnswer = linerLayoutAnswer;
    this.linerLayoutDecline = linerLayoutDecline;
    this.textViewAnswerNotification = textViewAnswerNotification;
    this.textViewDeclineNotification = textViewDeclineNotification;
    this.textViewDescriptionNotification = textViewDescriptionNotification;
    this.textViewTitleNotification = textViewTitleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own root, which
    // bind requires; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallNotificationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Each lookup assigns id first, so a break out of this block leaves the failing view's id for
    // the message below. For example, if both liner_layout_decline and
    // text_view_title_notification are absent, the search stops at liner_layout_decline, the
    // lookups after it are never made, and only that name appears in the exception.
    missingId: {
      id = R.id.liner_layout_answer;
      LinearLayout linerLayoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutAnswer == null) {
        break missingId;
      }

      id = R.id.liner_layout_decline;
      LinearLayout linerLayoutDecline = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutDecline == null) {
        break missingId;
      }

      id = R.id.text_view_answer_notification;
      TextView textViewAnswerNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswerNotification == null) {
        break missingId;
      }

      id = R.id.text_view_decline_notification;
      TextView textViewDeclineNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeclineNotification == null) {
        break missingId;
      }

      id = R.id.text_view_description_notification;
      TextView textViewDescriptionNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionNotification == null) {
        break missingId;
      }

      id = R.id.text_view_title_notification;
      TextView textViewTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleNotification == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a missing view is reported
      // before any ClassCastException from a root of the wrong type.
      return new CallNotificationBinding((LinearLayout) rootView, linerLayoutAnswer,
          linerLayoutDecline, textViewAnswerNotification, textViewDeclineNotification,
          textViewDescriptionNotification, textViewTitleNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
