/*
 * Declares the data-binding holder for the sign-in screen: fifteen typed child views plus a
 * bindable view-model slot. Concrete behaviour for setVm comes from a subclass. The inflate
 * overloads pass the layout id, parent, attach flag and binding component to
 * ViewDataBinding.inflateInternal; the overloads without a component use DataBindingUtil's
 * default. bind works the same way through ViewDataBinding's bind, casting the result to this
 * type. getVm returns whatever the subclass stored through setVm.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pellatro.R;
import com.pellatro.ui.auth.signin.SignInVM;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final AppCompatTextView btnForgotPassword;

  @NonNull
  public final SignInButton btnGoogle;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final LinearLayout btnSignUp;

  @NonNull
  public final MaterialAutoCompleteTextView etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout lEmail;

  @NonNull
  public final TextInputLayout lPassword;

  @NonNull
  public final AppCompatTextView labelNoAccount;

  @NonNull
  public final AppCompatTextView labelSignUp;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view model the layout expressions read; it stays null until setVm stores one, so getVm may
   * return null.
   */
  @Bindable
  protected SignInVM mVm;

  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, LoginButton btnFacebook, AppCompatTextView btnForgotPassword,
      SignInButton btnGoogle, MaterialButton btnSignIn, LinearLayout btnSignUp,
      MaterialAutoCompleteTextView etEmail, TextInputEditText etPassword, TextInputLayout lEmail,
      TextInputLayout lPassword, AppCompatTextView labelNoAccount, AppCompatTextView labelSignUp,
      FrameLayout progress, Toolbar toolbar, AppCompatTextView tvTitle) {
    // _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
    // observed fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFacebook = btnFacebook;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoogle = btnGoogle;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.lEmail = lEmail;
    this.lPassword = lPassword;
    this.labelNoAccount = labelNoAccount;
    this.labelSignUp = labelSignUp;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each concrete binding decides how storing the view model updates mVm and the
   * bound views.
   */
  public abstract void setVm(@Nullable SignInVM vm);

  @Nullable
  public SignInVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflating and attaching, so attachToRoot is honoured by the library
    // and not checked here.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sign_in, the layout id passed alongside
    // it.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
