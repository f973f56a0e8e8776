/*
 * Holds typed references to the views of the layout_sckeleton layout, so callers need not look
 * them up by id. Callers get an instance either through inflate, which inflates the layout and
 * hands its root to bind, or by calling bind directly on a tree that is already inflated. bind
 * looks up fifteen image views under the root and casts the root to ConstraintLayout. It then
 * passes every reference to the private constructor. A missing id ends in a NullPointerException
 * that names it. Every field is final, so an instance stays tied to the one view tree it was built
 * from.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutSckeletonBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns it, and content refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so content and getRoot()
   * are one and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivAdvisorName;

  @NonNull
  public final AppCompatImageView ivAdvisorName2;

  @NonNull
  public final AppCompatImageView ivAdvisorName3;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar2;

  @NonNull
  public final AppCompatImageView ivAvatar3;

  @NonNull
  public final AppCompatImageView ivAvatar4;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivCouponFirst;

  @NonNull
  public final AppCompatImageView ivCouponSecond;

  @NonNull
  public final AppCompatImageView ivRecommendedAdvisorBigFirst;

  @NonNull
  public final AppCompatImageView ivRecommendedAdvisorBigSecond;

  @NonNull
  public final AppCompatImageView ivRecommendedAdvisorFirst;

  @NonNull
  public final AppCompatImageView ivRecommendedAdvisorSecond;

  @NonNull
  public final AppCompatImageView ivRecommendedAdvisorThird;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument
   * arrives null; the constructor just stores them.
   */
  private LayoutSckeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivAdvisorName,
      @NonNull AppCompatImageView ivAdvisorName2, @NonNull AppCompatImageView ivAdvisorName3,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivAvatar2,
      @NonNull AppCompatImageView ivAvatar3, @NonNull AppCompatImageView ivAvatar4,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivCouponFirst,
      @NonNull AppCompatImageView ivCouponSecond,
      @NonNull AppCompatImageView ivRecommendedAdvisorBigFirst,
      @NonNull AppCompatImageView ivRecommendedAdvisorBigSecond,
      @NonNull AppCompatImageView ivRecommendedAdvisorFirst,
      @NonNull AppCompatImageView ivRecommendedAdvisorSecond,
      @NonNull AppCompatImageView ivRecommendedAdvisorThird) {
    this.rootView = rootView;
    this.content = content;
    this.ivAdvisorName = ivAdvisorName;
    this.ivAdvisorName2 = ivAdvisorName2;
    this.ivAdvisorName3 = ivAdvisorName3;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivBanner = ivBanner;
    this.ivCouponFirst = ivCouponFirst;
    this.ivCouponSecond = ivCouponSecond;
    this.ivRecommendedAdvisorBigFirst = ivRecommendedAdvisorBigFirst;
    this.ivRecommendedAdvisorBigSecond = ivRecommendedAdvisorBigSecond;
    this.ivRecommendedAdvisorFirst = ivRecommendedAdvisorFirst;
    this.ivRecommendedAdvisorSecond = ivRecommendedAdvisorSecond;
    this.ivRecommendedAdvisorThird = ivRecommendedAdvisorThird;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static LayoutSckeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSckeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater returns the layout's own root rather than
    // the parent, which bind requires; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_sckeleton, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, whether inflated here or elsewhere, as long as its root is a
   * ConstraintLayout and it holds every required id; otherwise the cast throws ClassCastException
   * or the missing-id path throws NullPointerException.
   */
  @NonNull
  public static LayoutSckeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: each failed lookup breaks out past the return and leaves id set to the id
    // that just failed, so the code after the block can name it.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.ivAdvisorName;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id; its generic result is cast on assignment, so a view of another class under this id
      // throws ClassCastException.
      AppCompatImageView ivAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorName == null) {
        break missingId;
      }

      id = R.id.ivAdvisorName2;
      AppCompatImageView ivAdvisorName2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorName2 == null) {
        break missingId;
      }

      id = R.id.ivAdvisorName3;
      AppCompatImageView ivAdvisorName3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorName3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      AppCompatImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      AppCompatImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar4;
      AppCompatImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCouponFirst;
      AppCompatImageView ivCouponFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponFirst == null) {
        break missingId;
      }

      id = R.id.ivCouponSecond;
      AppCompatImageView ivCouponSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponSecond == null) {
        break missingId;
      }

      id = R.id.ivRecommendedAdvisorBigFirst;
      AppCompatImageView ivRecommendedAdvisorBigFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedAdvisorBigFirst == null) {
        break missingId;
      }

      id = R.id.ivRecommendedAdvisorBigSecond;
      AppCompatImageView ivRecommendedAdvisorBigSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedAdvisorBigSecond == null) {
        break missingId;
      }

      id = R.id.ivRecommendedAdvisorFirst;
      AppCompatImageView ivRecommendedAdvisorFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedAdvisorFirst == null) {
        break missingId;
      }

      id = R.id.ivRecommendedAdvisorSecond;
      AppCompatImageView ivRecommendedAdvisorSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedAdvisorSecond == null) {
        break missingId;
      }

      id = R.id.ivRecommendedAdvisorThird;
      AppCompatImageView ivRecommendedAdvisorThird = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendedAdvisorThird == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; rootView is cast again for the
      // root field, giving the same object as content.
      return new LayoutSckeletonBinding((ConstraintLayout) rootView, content, ivAdvisorName,
          ivAdvisorName2, ivAdvisorName3, ivAvatar, ivAvatar2, ivAvatar3, ivAvatar4, ivBanner,
          ivCouponFirst, ivCouponSecond, ivRecommendedAdvisorBigFirst,
          ivRecommendedAdvisorBigSecond, ivRecommendedAdvisorFirst, ivRecommendedAdvisorSecond,
          ivRecommendedAdvisorThird);
    }
    // Example: if ivAvatar3 and ivBanner are both absent, the lookups stop at ivAvatar3, so id
    // holds R.id.ivAvatar3 and only its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
