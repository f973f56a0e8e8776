/*
 * Holds the inflated settings screen, whose root is a NestedScrollView, and exposes its sixteen
 * child views as typed final fields. An inflate call inflates the layout without attaching, adds
 * it to the parent only on request, and passes the root to bind. bind looks up the children one at
 * a time and returns a fully populated instance. If any lookup fails, it throws a
 * NullPointerException naming the first missing id. Callers never get a partly filled binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to NestedScrollView, so the settings layout's top element must
   * be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout buttonEditEnvironment;

  @NonNull
  public final LinearLayout buttonEditLanguage;

  @NonNull
  public final LinearLayout buttonEditPhone;

  @NonNull
  public final LinearLayout buttonZodiacSign;

  @NonNull
  public final ConstraintLayout clLegal;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final ImageView ivLegal;

  @NonNull
  public final ImageView ivLegalArrow;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final SwitchCompat switchPin;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textSign;

  @NonNull
  public final TextView textZodiacSign;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView userId;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout buttonEditEnvironment, @NonNull LinearLayout buttonEditLanguage,
      @NonNull LinearLayout buttonEditPhone, @NonNull LinearLayout buttonZodiacSign,
      @NonNull ConstraintLayout clLegal, @NonNull ImageView imageSign, @NonNull ImageView ivLegal,
      @NonNull ImageView ivLegalArrow, @NonNull LinearLayout layoutPin,
      @NonNull SwitchCompat switchPin, @NonNull TextView textLanguage,
      @NonNull TextView textPhoneNumber, @NonNull TextView textSign, @NonNull TextView textZodiacSign,
      @NonNull TextView tvLegal, @NonNull TextView userId) {
    this.rootView = rootView;
    this.buttonEditEnvironment = buttonEditEnvironment;
    this.buttonEditLanguage = buttonEditLanguage;
    this.buttonEditPhone = buttonEditPhone;
    this.buttonZodiacSign = buttonZodiacSign;
    this.clLegal = clLegal;
    this.imageSign = imageSign;
    this.ivLegal = ivLegal;
    this.ivLegalArrow = ivLegalArrow;
    this.layoutPin = layoutPin;
    this.switchPin = switchPin;
    this.textLanguage = textLanguage;
    this.textPhoneNumber = textPhoneNumber;
    this.textSign = textSign;
    this.textZodiacSign = textZodiacSign;
    this.tvLegal = tvLegal;
    this.userId = userId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attach, so the caller is responsible for adding
    // getRoot() to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout's root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so when the block is left by break, id identifies the
    // view that was not found.
    missingId: {
      // Children are resolved in this order, from button_edit_environment to user_id, so with
      // several views missing only the first in this sequence is reported.
      id = R.id.button_edit_environment;
      LinearLayout buttonEditEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditEnvironment == null) {
        break missingId;
      }

      id = R.id.button_edit_language;
      LinearLayout buttonEditLanguage = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditLanguage == null) {
        break missingId;
      }

      id = R.id.button_edit_phone;
      LinearLayout buttonEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPhone == null) {
        break missingId;
      }

      id = R.id.button_zodiac_sign;
      LinearLayout buttonZodiacSign = ViewBindings.findChildViewById(rootView, id);
      if (buttonZodiacSign == null) {
        break missingId;
      }

      id = R.id.clLegal;
      ConstraintLayout clLegal = ViewBindings.findChildViewById(rootView, id);
      if (clLegal == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = ViewBindings.findChildViewById(rootView, id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.ivLegal;
      ImageView ivLegal = ViewBindings.findChildViewById(rootView, id);
      if (ivLegal == null) {
        break missingId;
      }

      id = R.id.ivLegalArrow;
      ImageView ivLegalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLegalArrow == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      // The type parameter of findChildViewById is inferred from the variable, so a switch_pin
      // view that is not a SwitchCompat fails with ClassCastException here and not through the
      // null check.
      id = R.id.switch_pin;
      SwitchCompat switchPin = ViewBindings.findChildViewById(rootView, id);
      if (switchPin == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_sign;
      TextView textSign = ViewBindings.findChildViewById(rootView, id);
      if (textSign == null) {
        break missingId;
      }

      id = R.id.text_zodiac_sign;
      TextView textZodiacSign = ViewBindings.findChildViewById(rootView, id);
      if (textZodiacSign == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast assumes the layout's top
      // element is a NestedScrollView.
      return new FragmentSettingsBinding((NestedScrollView) rootView, buttonEditEnvironment,
          buttonEditLanguage, buttonEditPhone, buttonZodiacSign, clLegal, imageSign, ivLegal,
          ivLegalArrow, layoutPin, switchPin, textLanguage, textPhoneNumber, textSign,
          textZodiacSign, tvLegal, userId);
    }
    // Converts the failing numeric id into its resource name so the exception reads as a layout id
    // and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
