/*
 * Wraps a ConstraintLayout-rooted screen with an advisor photo and name, a ripple background, a
 * tips list, an empty-list state and call-again and cancel controls. inflate builds the tree and
 * hands it to bind. bind resolves thirteen child views by id in a fixed order and stops at the
 * first missing one with a NullPointerException naming its resource. The root itself serves as
 * clContainer, so getRoot() and clContainer return the same object. Every field is final and
 * assigned only in the private constructor.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.RippleBackground;

public final class FragmentCallRandomAdvisorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCallAgain;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout Group, whose visibility applies to all the views it references, so hiding
   * it hides that set together.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final AppCompatImageView ivAdvisorPhoto;

  @NonNull
  public final AppCompatImageView ivEmptyPhoto;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final AppCompatTextView tvAdvisorName;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEmptyDescription;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  /**
   * Receives views already checked by bind, so no argument is null here.
   */
  private FragmentCallRandomAdvisorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCallAgain, @NonNull ConstraintLayout clContainer,
      @NonNull Group content, @NonNull AppCompatImageView ivAdvisorPhoto,
      @NonNull AppCompatImageView ivEmptyPhoto, @NonNull LinearLayout llEmptyList,
      @NonNull LinearLayout llTips, @NonNull RippleBackground rippleBackground,
      @NonNull RecyclerView rvTips, @NonNull AppCompatTextView tvAdvisorName,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvEmptyDescription, @NonNull AppCompatTextView tvScreenTitle) {
    this.rootView = rootView;
    this.btnCallAgain = btnCallAgain;
    this.clContainer = clContainer;
    this.content = content;
    this.ivAdvisorPhoto = ivAdvisorPhoto;
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.llEmptyList = llEmptyList;
    this.llTips = llTips;
    this.rippleBackground = rippleBackground;
    this.rvTips = rvTips;
    this.tvAdvisorName = tvAdvisorName;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRandomAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRandomAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always sees the layout root, then adds it to parent only when
    // asked; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call_random_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRandomAdvisorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out with id left at the missing view's id, so the error names the
    // first absent view and later ones are not checked.
    missingId: {
      id = R.id.btnCallAgain;
      AppCompatButton btnCallAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAgain == null) {
        break missingId;
      }

      // findChildViewById searches only inside the root's children, so the root's own role is
      // taken by a cast. This step cannot take the missing path, but a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // A Group is a View in the hierarchy, so it is found the same way as ordinary children.
      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivAdvisorPhoto;
      AppCompatImageView ivAdvisorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorPhoto == null) {
        break missingId;
      }

      id = R.id.ivEmptyPhoto;
      AppCompatImageView ivEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.llEmptyList;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      // The result type is inferred from the assignment. If the view with this id is some other
      // type, the result is a ClassCastException, not the missing-view message.
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      AppCompatTextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new FragmentCallRandomAdvisorBinding((ConstraintLayout) rootView, btnCallAgain,
          clContainer, content, ivAdvisorPhoto, ivEmptyPhoto, llEmptyList, llTips, rippleBackground,
          rvTips, tvAdvisorName, tvCancel, tvDescription, tvEmptyDescription, tvScreenTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
