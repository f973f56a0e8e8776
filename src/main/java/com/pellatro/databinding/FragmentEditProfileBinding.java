/*
 * Binds the edit-profile layout to typed, final view references, so callers reach its avatar,
 * photo-upload button, language list and text inputs without looking them up again. A binding
 * comes from one of the two inflate methods, which both end in bind, or from bind on a root the
 * caller already inflated. bind resolves each required child by id in a fixed order and builds the
 * binding only when all of them are found. The first id it cannot find stops the search and is
 * named in a NullPointerException. getRoot then returns the scroll view at the top of the layout,
 * which the caller attaches or returns as a fragment view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pellatro.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same object as scrollView, since bind casts the one
   * rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout buttonUploadPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText textAbout;

  @NonNull
  public final TextView textAddLanguage;

  @NonNull
  public final TextInputEditText textAllSpecialities;

  @NonNull
  public final TextInputEditText textExperience;

  @NonNull
  public final TextInputEditText textLanguage;

  @NonNull
  public final TextInputEditText textMainSpeciality;

  @NonNull
  public final TextInputEditText textName;

  private FragmentEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout buttonUploadPhoto, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView recyclerViewLanguages, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText textAbout, @NonNull TextView textAddLanguage,
      @NonNull TextInputEditText textAllSpecialities, @NonNull TextInputEditText textExperience,
      @NonNull TextInputEditText textLanguage, @NonNull TextInputEditText textMainSpeciality,
      @NonNull TextInputEditText textName) {
    this.rootView = rootView;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.ivAvatar = ivAvatar;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.scrollView = scrollView;
    this.textAbout = textAbout;
    this.textAddLanguage = textAddLanguage;
    this.textAllSpecialities = textAllSpecialities;
    this.textExperience = textExperience;
    this.textLanguage = textLanguage;
    this.textMainSpeciality = textMainSpeciality;
    this.textName = textName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // caller must supply them when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attach is always false
    // here, so the inflater returns the layout root rather than the parent, which is what bind
    // needs, and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it names the view that was absent. Order
    // decides what is reported: if text_about and text_name are both missing, the message names
    // text_about, because it is checked first.
    missingId: {
      id = R.id.button_upload_photo;
      LinearLayout buttonUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view_languages;
      RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose top element is not a
      // NestedScrollView fails here with ClassCastException before the remaining ids are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_about;
      TextInputEditText textAbout = ViewBindings.findChildViewById(rootView, id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.text_add_language;
      TextView textAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textAddLanguage == null) {
        break missingId;
      }

      id = R.id.text_all_specialities;
      TextInputEditText textAllSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (textAllSpecialities == null) {
        break missingId;
      }

      id = R.id.text_experience;
      TextInputEditText textExperience = ViewBindings.findChildViewById(rootView, id);
      if (textExperience == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextInputEditText textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_main_speciality;
      TextInputEditText textMainSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (textMainSpeciality == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextInputEditText textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast again for the private root
      // field.
      return new FragmentEditProfileBinding((NestedScrollView) rootView, buttonUploadPhoto,
          ivAvatar, recyclerViewLanguages, scrollView, textAbout, textAddLanguage,
          textAllSpecialities, textExperience, textLanguage, textMainSpeciality, textName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
