/*
 * Gives typed access to a gallery screen with a FrameLayout root that holds back and gallery
 * buttons, a RecyclerView, a no-media panel and a no-permissions panel with its text. inflate
 * creates the layout and passes its root to bind. bind looks up five required children in order,
 * takes the root itself as layoutGallery, and throws naming the first missing id. Only references
 * are stored here; which panel is visible is left to callers.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutButtonBack;

  @NonNull
  public final LinearLayout layoutButtonGallery;

  /**
   * The same object as rootView, because bind assigns the root here rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout layoutGallery;

  @NonNull
  public final RelativeLayout layoutNoMedia;

  @NonNull
  public final LinearLayout layoutNoPermissions;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final TextView textEnablePermissions;

  private LayoutGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutButtonBack, @NonNull LinearLayout layoutButtonGallery,
      @NonNull FrameLayout layoutGallery, @NonNull RelativeLayout layoutNoMedia,
      @NonNull LinearLayout layoutNoPermissions, @NonNull RecyclerView recyclerViewGallery,
      @NonNull TextView textEnablePermissions) {
    this.rootView = rootView;
    this.layoutButtonBack = layoutButtonBack;
    this.layoutButtonGallery = layoutButtonGallery;
    this.layoutGallery = layoutGallery;
    this.layoutNoMedia = layoutNoMedia;
    this.layoutNoPermissions = layoutNoPermissions;
    this.recyclerViewGallery = recyclerViewGallery;
    this.textEnablePermissions = textEnablePermissions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false, this matches the one-argument overload; with
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, never the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.layout_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order back button, gallery button, no-media panel, no-permissions panel,
    // recycler view, text. For example, a layout missing only the recycler view throws naming
    // recycler_view_gallery after the first four lookups succeed.
    missingId: {
      id = R.id.layout_button_back;
      LinearLayout layoutButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBack == null) {
        break missingId;
      }

      id = R.id.layout_button_gallery;
      LinearLayout layoutButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonGallery == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the root is cast here and reused as
      // layoutGallery. A root that is not a FrameLayout throws ClassCastException before
      // layout_no_media is checked.
      FrameLayout layoutGallery = (FrameLayout) rootView;

      id = R.id.layout_no_media;
      RelativeLayout layoutNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMedia == null) {
        break missingId;
      }

      id = R.id.layout_no_permissions;
      LinearLayout layoutNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermissions == null) {
        break missingId;
      }

      id = R.id.recycler_view_gallery;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.text_enable_permissions;
      TextView textEnablePermissions = ViewBindings.findChildViewById(rootView, id);
      if (textEnablePermissions == null) {
        break missingId;
      }

      // layoutGallery and the root argument are the same FrameLayout.
      return new LayoutGalleryBinding((FrameLayout) rootView, layoutButtonBack, layoutButtonGallery,
          layoutGallery, layoutNoMedia, layoutNoPermissions, recyclerViewGallery,
          textEnablePermissions);
    }
    // id is not changed by the cast above, so it still names the child lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
