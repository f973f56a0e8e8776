/*
 * Binds the free-readings layout to typed, final fields. Its ScrollView root holds share and
 * invite buttons, an invite-link text, a promo-code container with its edit field, and several
 * labels. The two inflate overloads inflate the layout and hand its root to bind, and bind can
 * also take a view the caller inflated. bind requires all nine children, resolves them in
 * declaration order, and throws a NullPointerException naming the first id it cannot find. getRoot
 * returns the ScrollView so the caller can place it, for example as a fragment's view.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class FragmentFreeReadingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonFacebookInvite;

  @NonNull
  public final MaterialButton buttonShareCode;

  @NonNull
  public final TextView copyInviteLink;

  @NonNull
  public final LinearLayout promoCodeContainer;

  @NonNull
  public final TextView textFreeReadings;

  @NonNull
  public final TextView textFreeReadingsTitle;

  @NonNull
  public final AppCompatEditText textPromoCode;

  @NonNull
  public final TextView textShare;

  /**
   * Found by the id named textView, the last of the nine lookups in bind.
   */
  @NonNull
  public final TextView textView;

  private FragmentFreeReadingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonFacebookInvite, @NonNull MaterialButton buttonShareCode,
      @NonNull TextView copyInviteLink, @NonNull LinearLayout promoCodeContainer,
      @NonNull TextView textFreeReadings, @NonNull TextView textFreeReadingsTitle,
      @NonNull AppCompatEditText textPromoCode, @NonNull TextView textShare,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonFacebookInvite = buttonFacebookInvite;
    this.buttonShareCode = buttonShareCode;
    this.copyInviteLink = copyInviteLink;
    this.promoCodeContainer = promoCodeContainer;
    this.textFreeReadings = textFreeReadings;
    this.textFreeReadingsTitle = textFreeReadingsTitle;
    this.textPromoCode = textPromoCode;
    this.textShare = textShare;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout root, which bind expects. The
    // parent only informs layout params, and addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_free_readings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeReadingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup first stores its id, so a break carries the failing id out of the block. For
    // example, if promo_code_container and text_share are both missing, the exception names
    // promo_code_container because it comes earlier.
    missingId: {
      id = R.id.button_facebook_invite;
      MaterialButton buttonFacebookInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookInvite == null) {
        break missingId;
      }

      id = R.id.button_share_code;
      MaterialButton buttonShareCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareCode == null) {
        break missingId;
      }

      id = R.id.copy_invite_link;
      TextView copyInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (copyInviteLink == null) {
        break missingId;
      }

      id = R.id.promo_code_container;
      LinearLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeContainer == null) {
        break missingId;
      }

      id = R.id.text_free_readings;
      TextView textFreeReadings = ViewBindings.findChildViewById(rootView, id);
      if (textFreeReadings == null) {
        break missingId;
      }

      id = R.id.text_free_readings_title;
      TextView textFreeReadingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFreeReadingsTitle == null) {
        break missingId;
      }

      id = R.id.text_promo_code;
      // Declared as AppCompatEditText; a view with this id of an unrelated class fails the generic
      // cast with ClassCastException.
      AppCompatEditText textPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textPromoCode == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only reached when all nine views exist; the root must be a ScrollView or this cast throws.
      return new FragmentFreeReadingsBinding((ScrollView) rootView, buttonFacebookInvite,
          buttonShareCode, copyInviteLink, promoCodeContainer, textFreeReadings,
          textFreeReadingsTitle, textPromoCode, textShare, textView);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
