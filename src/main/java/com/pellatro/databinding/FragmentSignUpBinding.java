/*
 * Declares the sign-up layout's binding type. It holds the bindable SignUpVM and a final reference
 * to each named view. Its static factories either inflate fragment_sign_up or bind a view already
 * inflated from it. They return the concrete binding that the data binding library maps to that
 * layout, such as FragmentSignUpBindingImpl, whose constructor passes the views up to this one.
 * Callers then supply a view model through setVm.
 */
package com.pellatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: the logic that refreshes views and observes flows lives in FragmentSignUpBindingImpl,
 * while this base holds only references and entry points.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.pellatro.ui.auth.signup.SignUpVM mVm;

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnBack;
    @NonNull
    public final com.facebook.login.widget.LoginButton btnFacebook;
    @NonNull
    public final com.google.android.gms.common.SignInButton btnGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnPrivacy;
    /**
     * A LinearLayout rather than a button. It is found by id and carries no binding expression, so
     * FragmentSignUpBindingImpl attaches nothing to it.
     */
    @NonNull
    public final android.widget.LinearLayout btnSignIn;
    /**
     * The only view whose clicks reach the view model, through the listener
     * FragmentSignUpBindingImpl attaches on its first bindings pass.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSignUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnTerms;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView etEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout lPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelAccount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelSignIn;
    /**
     * FragmentSignUpBindingImpl shows or hides it from the view model's loading flow.
     */
    @NonNull
    public final android.widget.FrameLayout progress;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields;
     * FragmentSignUpBindingImpl passes 4. The views are matched by position only, and several
     * share a type, so a caller that swapped two of them would still compile.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnBack
        , com.facebook.login.widget.LoginButton btnFacebook
        , com.google.android.gms.common.SignInButton btnGoogle
        , androidx.appcompat.widget.AppCompatTextView btnPrivacy
        , android.widget.LinearLayout btnSignIn
        , com.google.android.material.button.MaterialButton btnSignUp
        , androidx.appcompat.widget.AppCompatTextView btnTerms
        , com.google.android.material.textfield.MaterialAutoCompleteTextView etEmail
        , com.google.android.material.textfield.TextInputEditText etName
        , com.google.android.material.textfield.TextInputEditText etPassword
        , com.google.android.material.textfield.TextInputLayout lEmail
        , com.google.android.material.textfield.TextInputLayout lName
        , com.google.android.material.textfield.TextInputLayout lPassword
        , androidx.appcompat.widget.AppCompatTextView labelAccount
        , androidx.appcompat.widget.AppCompatTextView labelInfo
        , androidx.appcompat.widget.AppCompatTextView labelSignIn
        , android.widget.FrameLayout progress
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnPrivacy = btnPrivacy;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.btnTerms = btnTerms;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.lEmail = lEmail;
        this.lName = lName;
        this.lPassword = lPassword;
        this.labelAccount = labelAccount;
        this.labelInfo = labelInfo;
        this.labelSignIn = labelSignIn;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * FragmentSignUpBindingImpl implements this by storing the model, marking its dirty bit and
     * requesting a rebind.
     */
    public abstract void setVm(@Nullable com.pellatro.ui.auth.signup.SignUpVM Vm);

    /**
     * Null until setVm is called, or after setVm(null).
     */
    @Nullable
    public com.pellatro.ui.auth.signup.SignUpVM getVm() {
        return mVm;
    }

    /**
     * Inflates with the default binding component. root and attachToRoot keep their usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant taking an explicit component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_sign_up and returns the binding for it, cast to this
        // type.
        return (FragmentSignUpBinding) ViewDataBinding.inflateInternal(inflater, com.pellatro.R.layout.fragment_sign_up, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSignUpBinding) ViewDataBinding.inflateInternal(inflater, com.pellatro.R.layout.fragment_sign_up, null, false, component);
    }
    /**
     * Binds a view that was already inflated from fragment_sign_up, using the default component.
     */
    public static FragmentSignUpBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSignUpBinding) ViewDataBinding.bind(component, view, com.pellatro.R.layout.fragment_sign_up);
    }
}
