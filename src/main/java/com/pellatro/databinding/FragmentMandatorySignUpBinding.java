/*
 * Holds direct references to the views of the fragment_mandatory_sign_up layout so callers need no
 * repeated id lookups. The inflate methods build the layout and hand its root to bind. bind finds
 * each required child by id in a fixed order and either returns a binding with every field set or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout, and it is
 * stored twice: as the private rootView returned by getRoot and as the public clContainer.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class FragmentMandatorySignUpBinding implements ViewBinding {
  /**
   * Same object as clContainer, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignInSignUp;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final RelativeLayout llSignInSignUpLabels;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final AppCompatTextView signInLabel;

  @NonNull
  public final AppCompatTextView tvCreateNewAccount;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  @NonNull
  public final AppCompatTextView tvSignIn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentMandatorySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSignInSignUp, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatImageView icIcon,
      @NonNull RelativeLayout llSignInSignUpLabels, @NonNull RecyclerView rvTips,
      @NonNull AppCompatTextView signInLabel, @NonNull AppCompatTextView tvCreateNewAccount,
      @NonNull AppCompatTextView tvScreenTitle, @NonNull AppCompatTextView tvSignIn) {
    this.rootView = rootView;
    this.btnSignInSignUp = btnSignInSignUp;
    this.clContainer = clContainer;
    this.icClose = icClose;
    this.icIcon = icIcon;
    this.llSignInSignUpLabels = llSignInSignUpLabels;
    this.rvTips = rvTips;
    this.signInLabel = signInLabel;
    this.tvCreateNewAccount = tvCreateNewAccount;
    this.tvScreenTitle = tvScreenTitle;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMandatorySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMandatorySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching happens
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mandatory_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMandatorySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can report exactly that view.
    missingId: {
      id = R.id.btnSignInSignUp;
      // findChildViewById searches only below rootView; a view with this id but a different type
      // fails on assignment with a ClassCastException.
      MaterialButton btnSignInSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInSignUp == null) {
        break missingId;
      }

      // No lookup is needed because the container is the layout's root; a root of any other type
      // throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.icClose;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.icIcon;
      AppCompatImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.llSignInSignUpLabels;
      RelativeLayout llSignInSignUpLabels = ViewBindings.findChildViewById(rootView, id);
      if (llSignInSignUpLabels == null) {
        break missingId;
      }

      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.signInLabel;
      AppCompatTextView signInLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInLabel == null) {
        break missingId;
      }

      id = R.id.tvCreateNewAccount;
      AppCompatTextView tvCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewAccount == null) {
        break missingId;
      }

      id = R.id.tvScreenTitle;
      AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found a view.
      return new FragmentMandatorySignUpBinding((ConstraintLayout) rootView, btnSignInSignUp,
          clContainer, icClose, icIcon, llSignInSignUpLabels, rvTips, signInLabel,
          tvCreateNewAccount, tvScreenTitle, tvSignIn);
    }
    // Turns the numeric id into its full resource name, such as com.pellatro:id/tvSignIn, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time rather than as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
