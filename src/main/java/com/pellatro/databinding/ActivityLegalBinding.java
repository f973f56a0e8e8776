/*
 * Wraps the views of the activity_legal layout in one object, so callers reach each row container,
 * icon, arrow, label, the divider and the toolbar through typed fields instead of repeated id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind finds every
 * required child by id, stops at the first missing one, and calls the private constructor only
 * once all nineteen references are in hand. Instances hold nothing but those final references.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

@SuppressWarnings("unused")
public final class ActivityLegalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clManageData;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clTerms;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAboutArrow;

  @NonNull
  public final ImageView ivManageData;

  @NonNull
  public final ImageView ivManageDataArrow;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivPrivacyArrow;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivTermsArrow;

  /**
   * Holds the nested binding for the included toolbar layout rather than the toolbar View itself,
   * so the toolbar's children are reached through that object's own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvManageData;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final View vDividerShadow;

  private ActivityLegalBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clManageData,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clTerms,
      @NonNull ImageView ivAbout, @NonNull ImageView ivAboutArrow, @NonNull ImageView ivManageData,
      @NonNull ImageView ivManageDataArrow, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivPrivacyArrow, @NonNull ImageView ivTerms, @NonNull ImageView ivTermsArrow,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView tvAbout,
      @NonNull TextView tvManageData, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms,
      @NonNull View vDividerShadow) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clManageData = clManageData;
    this.clPrivacy = clPrivacy;
    this.clTerms = clTerms;
    this.ivAbout = ivAbout;
    this.ivAboutArrow = ivAboutArrow;
    this.ivManageData = ivManageData;
    this.ivManageDataArrow = ivManageDataArrow;
    this.ivPrivacy = ivPrivacy;
    this.ivPrivacyArrow = ivPrivacyArrow;
    this.ivTerms = ivTerms;
    this.ivTermsArrow = ivTermsArrow;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvManageData = tvManageData;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.vDividerShadow = vDividerShadow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent, while the attaching is left to addView below; when attachToParent is
    // true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree whose root must be a NestedScrollView holding all eighteen
   * child ids; a missing id raises NullPointerException.
   */
  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every successful lookup falls through to the return at the end of this block, and any failed
    // lookup breaks out to the error path below.
    missingId: {
      // The id goes into the shared local before each lookup, so after a break it still names the
      // missing view; for example, if the first ten lookups succeed and the eleventh fails, id
      // holds R.id.ivTerms.
      id = R.id.clAbout;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.clManageData;
      ConstraintLayout clManageData = ViewBindings.findChildViewById(rootView, id);
      if (clManageData == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clTerms;
      ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
      if (clTerms == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivAboutArrow;
      ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutArrow == null) {
        break missingId;
      }

      id = R.id.ivManageData;
      ImageView ivManageData = ViewBindings.findChildViewById(rootView, id);
      if (ivManageData == null) {
        break missingId;
      }

      id = R.id.ivManageDataArrow;
      ImageView ivManageDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivManageDataArrow == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivPrivacyArrow;
      ImageView ivPrivacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyArrow == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.ivTermsArrow;
      ImageView ivTermsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is the root of an included layout; it is null-checked
      // here before being handed to ToolbarDefaultBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvManageData;
      TextView tvManageData = ViewBindings.findChildViewById(rootView, id);
      if (tvManageData == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.vDividerShadow;
      View vDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (vDividerShadow == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException, not as a missing id.
      return new ActivityLegalBinding((NestedScrollView) rootView, clAbout, clManageData, clPrivacy,
          clTerms, ivAbout, ivAboutArrow, ivManageData, ivManageDataArrow, ivPrivacy,
          ivPrivacyArrow, ivTerms, ivTermsArrow, binding_toolbar, tvAbout, tvManageData, tvPrivacy,
          tvTerms, vDividerShadow);
    }
    // Turns the numeric id into its resource name for the exception message; lookups stop at the
    // first failure, so only one missing id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
