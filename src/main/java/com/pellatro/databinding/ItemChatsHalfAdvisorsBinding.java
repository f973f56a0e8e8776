/*
 * Binds the half-advisors chat item, a ConstraintLayout holding a CallChatButtons view, a
 * RecyclerView and two text views, to typed fields. inflate builds the tree without attaching it
 * and passes the root to bind, which resolves ccbButtons, rvAdvisors, tvAdvisorName and
 * tvCarouselTitle in that order. The binding is constructed only when all four are found. The
 * first absent id ends the search and is reported by resource name through a NullPointerException.
 * Fields are set once, so the binding keeps references to the tree it was created from.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;

public final class ItemChatsHalfAdvisorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CallChatButtons ccbButtons;

  @NonNull
  public final RecyclerView rvAdvisors;

  @NonNull
  public final AppCompatTextView tvAdvisorName;

  @NonNull
  public final AppCompatTextView tvCarouselTitle;

  private ItemChatsHalfAdvisorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallChatButtons ccbButtons, @NonNull RecyclerView rvAdvisors,
      @NonNull AppCompatTextView tvAdvisorName, @NonNull AppCompatTextView tvCarouselTitle) {
    this.rootView = rootView;
    this.ccbButtons = ccbButtons;
    this.rvAdvisors = rvAdvisors;
    this.tvAdvisorName = tvAdvisorName;
    this.tvCarouselTitle = tvCarouselTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsHalfAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsHalfAdvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach is false. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chats_half_advisors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsHalfAdvisorsBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.ccbButtons;
      // The view found under this id must be a CallChatButtons. The generic result of
      // findChildViewById is cast to that type on assignment, so a different view class here fails
      // with ClassCastException rather than the missing-id error.
      CallChatButtons ccbButtons = ViewBindings.findChildViewById(rootView, id);
      if (ccbButtons == null) {
        break missingId;
      }

      id = R.id.rvAdvisors;
      RecyclerView rvAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvisors == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      AppCompatTextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvCarouselTitle;
      AppCompatTextView tvCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarouselTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatsHalfAdvisorsBinding((ConstraintLayout) rootView, ccbButtons, rvAdvisors,
          tvAdvisorName, tvCarouselTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
