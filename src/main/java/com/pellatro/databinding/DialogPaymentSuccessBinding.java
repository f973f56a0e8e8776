/*
 * Declares the data binding for the payment success dialog layout: seven view fields plus a
 * bindable PaymentCompleteVM. The concrete subclass supplies setVm and the code that copies vm
 * values into the views. Every static factory routes to ViewDataBinding's inflateInternal or bind
 * with R.layout.dialog_payment_success and casts the result to this type. DataBindingUtil's
 * default component is used unless one is passed in.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;
import com.pellatro.ui.payments.complete.PaymentCompleteVM;

public abstract class DialogPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAllAdvisors;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelAdded;

  @NonNull
  public final AppCompatTextView labelCharges;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final AppCompatTextView tvBonus;

  /**
   * Holds the vm variable. It is null until setVm is called, and getVm returns it as is.
   */
  @Bindable
  protected PaymentCompleteVM mVm;

  protected DialogPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAllAdvisors, MaterialButton btnOk, AppCompatImageView icon,
      AppCompatTextView labelAdded, AppCompatTextView labelCharges, LinearLayoutCompat llPrice,
      AppCompatTextView tvBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllAdvisors = btnAllAdvisors;
    this.btnOk = btnOk;
    this.icon = icon;
    this.labelAdded = labelAdded;
    this.labelCharges = labelCharges;
    this.llPrice = llPrice;
    this.tvBonus = tvBonus;
  }

  /**
   * The implementation stores vm, marks it dirty and requests a rebind. Null is accepted and
   * leaves the bound texts null on the next pass.
   */
  public abstract void setVm(@Nullable PaymentCompleteVM vm);

  @Nullable
  public PaymentCompleteVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, no attaching and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaymentSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for the view. The cast
    // relies on that class being a subtype of this one.
    return (DialogPaymentSuccessBinding)bind(bindingComponent, view, R.layout.dialog_payment_success);
  }

  @Deprecated
  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean z, @Nullable Object bindingComponent) {
    // Unlike the plain view bindings, the attach flag z goes straight to the inflater here.
    return (DialogPaymentSuccessBinding)inflateInternal(inflater, R.layout.dialog_payment_success, parent, z, bindingComponent);
  }

  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean z) {
    return inflate(inflater, parent, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attaching, like the one-argument inflate but with an explicit component.
    return inflate(inflater, null, false, bindingComponent);
  }
}
