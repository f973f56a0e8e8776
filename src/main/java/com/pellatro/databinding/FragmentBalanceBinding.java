/*
 * Keeps typed references to the views of the fragment_balance layout, and creates the binding from
 * a LayoutInflater or from a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding's bind, each
 * with R.layout.fragment_balance. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract and its constructor only stores the
 * views it is handed, so callers always get a subclass instance back from inflate or bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;

/**
 * Data-binding base for fragment_balance. The layout declares no variables; the subclass only
 * styles tvBalance.
 */
public abstract class FragmentBalanceBinding extends ViewDataBinding {
  /**
   * Every view field is final and NonNull. Each one is set exactly once by the constructor, so
   * callers can read it without a null check.
   */
  @NonNull
  public final LinearLayoutCompat btnPay;

  @NonNull
  public final ConstraintLayout clAdvisorInfo;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivConversationType;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final AppCompatTextView tvAdvisorInfoDescription;

  @NonNull
  public final AppCompatTextView tvAdvisorInfoTitle;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvGetAmount;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvUsingBalance;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The other
   * parameters are assigned to the fields with the same names. A subclass must pass the views in
   * this exact order. Swapping two views of the same type, such as two AppCompatImageView, would
   * still compile but silently bind the wrong view.
   */
  protected FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnPay, ConstraintLayout clAdvisorInfo, ConstraintLayout clContainer,
      ConstraintLayout clTopContent, AppCompatImageView ivAvatar, AppCompatImageView ivBanner,
      AppCompatImageView ivCancel, AppCompatImageView ivConversationType, AppCompatImageView
      ivCoupon, AppCompatImageView ivLine, AppCompatImageView ivLoading, AppCompatImageView
      ivPlaceholder, CircularProgressIndicator pbLoader, RecyclerView recyclerView, RelativeLayout
      rlBanner, NestedScrollView topScroll, AppCompatTextView tvAdvisorInfoDescription,
      AppCompatTextView tvAdvisorInfoTitle, AppCompatTextView tvBalance, AppCompatTextView
      tvDescription, AppCompatTextView tvGetAmount, AppCompatTextView tvPayAmount,
      AppCompatTextView tvUsingBalance) {
    // Java requires the super call to come first, so the base binding exists before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.clAdvisorInfo = clAdvisorInfo;
    this.clContainer = clContainer;
    this.clTopContent = clTopContent;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.ivCancel = ivCancel;
    this.ivConversationType = ivConversationType;
    this.ivCoupon = ivCoupon;
    this.ivLine = ivLine;
    this.ivLoading = ivLoading;
    this.ivPlaceholder = ivPlaceholder;
    this.pbLoader = pbLoader;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
    this.topScroll = topScroll;
    this.tvAdvisorInfoDescription = tvAdvisorInfoDescription;
    this.tvAdvisorInfoTitle = tvAdvisorInfoTitle;
    this.tvBalance = tvBalance;
    this.tvDescription = tvDescription;
    this.tvGetAmount = tvGetAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvUsingBalance = tvUsingBalance;
  }

  /**
   * With attachToRoot false, root only supplies the layout params for the inflated view. With
   * true, the view is also added to root.
   */
  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the only overload here that takes both a parent and a component, and the other
   * parent-taking overload delegates to it.
   */
  @NonNull
  @Deprecated
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Asks the base class to inflate fragment_balance and returns the result typed as this
    // binding.
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The root view gets no parent layout params until it is added to a
   * parent.
   */
  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attachToRoot, so this overload never attaches the view
    // anywhere.
    return ViewDataBinding.<FragmentBalanceBinding>inflateInternal(inflater, R.layout.fragment_balance, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_balance, instead of inflating a new one.
   */
  public static FragmentBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base class so it can build the binding for this layout. The
    // result is then cast to this type.
    return (FragmentBalanceBinding)bind(component, view, R.layout.fragment_balance);
  }
}
