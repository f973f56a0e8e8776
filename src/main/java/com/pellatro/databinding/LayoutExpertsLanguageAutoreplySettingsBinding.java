/*
 * Gives typed access to the views of the layout_experts_language_autoreply_settings layout through
 * public final fields, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up sixteen required children by id in a
 * fixed order and either builds the binding or throws on the first one that is absent. The root
 * itself must be a CardView. After construction an instance holds nothing but these references,
 * and none of them change.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

/**
 * Instances come only from bind, directly or through inflate, so every field refers to a view that
 * was found under the root.
 */
public final class LayoutExpertsLanguageAutoreplySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the view to add to a hierarchy or return
   * from a fragment.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final LinearLayout buttonEditAutoreply;

  @NonNull
  public final LinearLayout buttonEditLanguage;

  @NonNull
  public final LinearLayout buttonEditPhone;

  @NonNull
  public final ConstraintLayout clLegal;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivLegal;

  @NonNull
  public final ImageView ivLegalArrow;

  @NonNull
  public final LinearLayout layoutDev;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final SwitchCompat switchAutoreply;

  @NonNull
  public final SwitchCompat switchPin;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView tvLegal;

  /**
   * Private because bind has already checked each argument for null; a caller passing views by
   * hand would skip that check.
   */
  private LayoutExpertsLanguageAutoreplySettingsBinding(@NonNull CardView rootView,
      @NonNull Button btnSet, @NonNull LinearLayout buttonEditAutoreply,
      @NonNull LinearLayout buttonEditLanguage, @NonNull LinearLayout buttonEditPhone,
      @NonNull ConstraintLayout clLegal, @NonNull EditText etHost, @NonNull ImageView imageView2,
      @NonNull ImageView ivLegal, @NonNull ImageView ivLegalArrow, @NonNull LinearLayout layoutDev,
      @NonNull LinearLayout layoutPin, @NonNull SwitchCompat switchAutoreply,
      @NonNull SwitchCompat switchPin, @NonNull TextView textLanguage,
      @NonNull TextView textPhoneNumber, @NonNull TextView tvLegal) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.buttonEditAutoreply = buttonEditAutoreply;
    this.buttonEditLanguage = buttonEditLanguage;
    this.buttonEditPhone = buttonEditPhone;
    this.clLegal = clLegal;
    this.etHost = etHost;
    this.imageView2 = imageView2;
    this.ivLegal = ivLegal;
    this.ivLegalArrow = ivLegalArrow;
    this.layoutDev = layoutDev;
    this.layoutPin = layoutPin;
    this.switchAutoreply = switchAutoreply;
    this.switchPin = switchPin;
    this.textLanguage = textLanguage;
    this.textPhoneNumber = textPhoneNumber;
    this.tvLegal = tvLegal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false, so the
   * returned root has no layout params from a parent and is not in any hierarchy.
   */
  @NonNull
  public static LayoutExpertsLanguageAutoreplySettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutExpertsLanguageAutoreplySettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // suited to that parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_experts_language_autoreply_settings, parent, false);
    // The view is attached here rather than by the inflater, so inflate always receives the root
    // view back and can hand it to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. The lookups run in field order, so if
   * both button_edit_phone and et_host were absent, the message names button_edit_phone.
   */
  @NonNull
  public static LayoutExpertsLanguageAutoreplySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the lookup that
    // failed, so the code after the block can report exactly that id.
    missingId: {
      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.button_edit_autoreply;
      LinearLayout buttonEditAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditAutoreply == null) {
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

      id = R.id.clLegal;
      ConstraintLayout clLegal = ViewBindings.findChildViewById(rootView, id);
      if (clLegal == null) {
        break missingId;
      }

      id = R.id.et_host;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.layout_dev;
      LinearLayout layoutDev = ViewBindings.findChildViewById(rootView, id);
      if (layoutDev == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.switch_autoreply;
      SwitchCompat switchAutoreply = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoreply == null) {
        break missingId;
      }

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

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new LayoutExpertsLanguageAutoreplySettingsBinding((CardView) rootView, btnSet,
          buttonEditAutoreply, buttonEditLanguage, buttonEditPhone, clLegal, etHost, imageView2,
          ivLegal, ivLegalArrow, layoutDev, layoutPin, switchAutoreply, switchPin, textLanguage,
          textPhoneNumber, tvLegal);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
