/*
 * Declares the data-binding class for the mandatory-info layout: ten final view fields and a
 * bindable MandatoryInfoData variable. The class is abstract, so a concrete subclass must
 * implement setVm. The static inflate and bind methods obtain an instance through
 * ViewDataBinding's inflateInternal or bind and cast it to this type. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones that take it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;
import com.pellatro.ui.auth.mandatory.MandatoryInfoData;

public abstract class FragmentMandatoryInfoBinding extends ViewDataBinding {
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

    @Bindable
    protected MandatoryInfoData mVm;

    /**
     * Views arrive already found by the caller rather than looked up here. _localFieldCount goes
     * to the superclass with the root and component, and no view here is checked for null.
     */
    protected FragmentMandatoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnSignInSignUp, ConstraintLayout clContainer,
            AppCompatImageView icClose, AppCompatImageView icIcon,
            RelativeLayout llSignInSignUpLabels, RecyclerView rvTips, AppCompatTextView signInLabel,
            AppCompatTextView tvCreateNewAccount, AppCompatTextView tvScreenTitle,
            AppCompatTextView tvSignIn) {
        super(_bindingComponent, _root, _localFieldCount);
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

    /**
     * Abstract, so the concrete subclass decides what assigning a value does; this class only
     * declares it.
     */
    public abstract void setVm(@Nullable MandatoryInfoData vm);

    @Nullable
    public MandatoryInfoData getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentMandatoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, no parent and attachToRoot false through the deprecated
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMandatoryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, cast to this type.
        return ViewDataBinding.<FragmentMandatoryInfoBinding>inflateInternal(inflater, R.layout.fragment_mandatory_info, null, false, component);
    }

    @NonNull
    public static FragmentMandatoryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then forwards to the overload that also takes it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMandatoryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMandatoryInfoBinding>inflateInternal(inflater, R.layout.fragment_mandatory_info, root, attachToRoot, component);
    }

    /**
     * Binds a view tree already inflated from this layout, using the default component.
     */
    public static FragmentMandatoryInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMandatoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding found matches fragment_mandatory_info, then casts
        // the result to this type.
        return (FragmentMandatoryInfoBinding)bind(component, view, R.layout.fragment_mandatory_info);
    }
}
