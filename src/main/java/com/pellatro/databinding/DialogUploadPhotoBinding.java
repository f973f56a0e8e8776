/*
 * Builds a typed holder for the upload-photo dialog layout. inflate creates the view tree and
 * passes it to bind. bind finds the gallery row, the camera row and the cancel text under the root
 * and stores them in final fields. Callers either inflate a new tree or call bind on a root that
 * is already inflated. Both paths end in bind, so a layout that lacks any of the three ids fails
 * there with an exception that names the id.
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

public final class DialogUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonChooseFromGallery;

  @NonNull
  public final LinearLayout buttonTakePhoto;

  @NonNull
  public final TextView textCancel;

  private DialogUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonChooseFromGallery, @NonNull LinearLayout buttonTakePhoto,
      @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.buttonChooseFromGallery = buttonChooseFromGallery;
    this.buttonTakePhoto = buttonTakePhoto;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_choose_from_gallery;
      LinearLayout buttonChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.button_take_photo;
      LinearLayout buttonTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePhoto == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogUploadPhotoBinding((LinearLayout) rootView, buttonChooseFromGallery,
          buttonTakePhoto, textCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
