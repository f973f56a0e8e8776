/*
 * Wraps the item_advisors_expert_light layout's views in one object with typed fields. inflate
 * builds the view tree and passes it to bind. bind looks up each required child by ID, then either
 * returns the binding or throws naming the first ID it could not find.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.FlaggedAvatar;
import com.pellatro.ui.views.StatusView;

public final class ItemAdvisorsExpertLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this with the root view itself, so it and getRoot() are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FlaggedAvatar faAvatar;

  @NonNull
  public final StatusView svStatus;

  @NonNull
  public final TextView tvName;

  private ItemAdvisorsExpertLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FlaggedAvatar faAvatar,
      @NonNull StatusView svStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.faAvatar = faAvatar;
    this.svStatus = svStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsExpertLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsExpertLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // adding it is left to the check below.
    View root = inflater.inflate(R.layout.item_advisors_expert_light, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsExpertLightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.faAvatar;
      FlaggedAvatar faAvatar = ViewBindings.findChildViewById(rootView, id);
      if (faAvatar == null) {
        break missingId;
      }

      id = R.id.svStatus;
      StatusView svStatus = ViewBindings.findChildViewById(rootView, id);
      if (svStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAdvisorsExpertLightBinding((ConstraintLayout) rootView, clContainer, faAvatar,
          svStatus, tvName);
    }
    // Lookups run in field order, so if faAvatar and tvName are both absent the message names
    // faAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
