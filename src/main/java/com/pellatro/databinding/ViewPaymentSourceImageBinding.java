/*
 * Gives typed access to the two image views of the view_payment_source_image layout, so callers
 * use fields instead of repeated lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and then calls bind on that parent, so the parent itself becomes the
 * binding's root. bind finds both children by id and stops at the first one that is absent,
 * throwing an exception that names its resource.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ViewPaymentSourceImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageChatType;

  @NonNull
  public final ImageView imagePaymentSource;

  private ViewPaymentSourceImageBinding(@NonNull View rootView, @NonNull ImageView imageChatType,
      @NonNull ImageView imagePaymentSource) {
    this.rootView = rootView;
    this.imageChatType = imageChatType;
    this.imagePaymentSource = imagePaymentSource;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSourceImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding exactly the id that was
    // not found. The exception below then names that view.
    missingId: {
      id = R.id.image_chat_type;
      ImageView imageChatType = ViewBindings.findChildViewById(rootView, id);
      if (imageChatType == null) {
        break missingId;
      }

      id = R.id.image_payment_source;
      ImageView imagePaymentSource = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentSource == null) {
        break missingId;
      }

      return new ViewPaymentSourceImageBinding(rootView, imageChatType, imagePaymentSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPaymentSourceImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is handed
    // parent rather than a returned root view.
    inflater.inflate(R.layout.view_payment_source_image, parent);
    return bind(parent);
  }
}
