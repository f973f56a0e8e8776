/*
 * Binds a CardView layout with about, experience, specialization and language sections. inflate
 * creates the tree and passes it to bind. bind reuses the CardView root as
 * expertInfoAboutExperienceSpecialtes, then resolves nine child views in field order, including
 * two FlexboxLayout containers and two ExpandableTextView instances. The private constructor sets
 * every field once, so each binding refers to a single inflated tree. If the layout lacks an id,
 * bind stops at the first missing one and throws a NullPointerException carrying its resource
 * name.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pellatro.R;
import com.pellatro.ui.views.ExpandableTextView;

public final class ExpertInfoAboutExperienceSpecialtiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, assigned from the cast in bind.
   */
  @NonNull
  public final CardView expertInfoAboutExperienceSpecialtes;

  @NonNull
  public final FlexboxLayout fbLanguages;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final LinearLayout languages;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutExp;

  @NonNull
  public final LinearLayout specialization;

  @NonNull
  public final TextView textView;

  /**
   * findChildViewById returns a generic type that is cast to ExpandableTextView on assignment. A
   * different view type under this id therefore fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvExperienceExpandTextView;

  @NonNull
  public final ExpandableTextView tvOverviewExpandTextView;

  private ExpertInfoAboutExperienceSpecialtiesBinding(@NonNull CardView rootView,
      @NonNull CardView expertInfoAboutExperienceSpecialtes, @NonNull FlexboxLayout fbLanguages,
      @NonNull FlexboxLayout flexboxLayout, @NonNull LinearLayout languages,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutExp,
      @NonNull LinearLayout specialization, @NonNull TextView textView,
      @NonNull ExpandableTextView tvExperienceExpandTextView,
      @NonNull ExpandableTextView tvOverviewExpandTextView) {
    this.rootView = rootView;
    this.expertInfoAboutExperienceSpecialtes = expertInfoAboutExperienceSpecialtes;
    this.fbLanguages = fbLanguages;
    this.flexboxLayout = flexboxLayout;
    this.languages = languages;
    this.layoutAbout = layoutAbout;
    this.layoutExp = layoutExp;
    this.specialization = specialization;
    this.textView = textView;
    this.tvExperienceExpandTextView = tvExperienceExpandTextView;
    this.tvOverviewExpandTextView = tvOverviewExpandTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertInfoAboutExperienceSpecialtiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertInfoAboutExperienceSpecialtiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the root pick up layout params from that
    // parent. It also keeps the returned view the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.expert_info_about_experience_specialties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertInfoAboutExperienceSpecialtiesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-id check runs.
      CardView expertInfoAboutExperienceSpecialtes = (CardView) rootView;

      id = R.id.fb_languages;
      FlexboxLayout fbLanguages = ViewBindings.findChildViewById(rootView, id);
      if (fbLanguages == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.languages;
      LinearLayout languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_exp;
      LinearLayout layoutExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutExp == null) {
        break missingId;
      }

      id = R.id.specialization;
      LinearLayout specialization = ViewBindings.findChildViewById(rootView, id);
      if (specialization == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_experience_expand_text_view;
      ExpandableTextView tvExperienceExpandTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceExpandTextView == null) {
        break missingId;
      }

      id = R.id.tv_overview_expand_text_view;
      ExpandableTextView tvOverviewExpandTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewExpandTextView == null) {
        break missingId;
      }

      // rootView and the second argument are the same CardView, cast twice.
      return new ExpertInfoAboutExperienceSpecialtiesBinding((CardView) rootView,
          expertInfoAboutExperienceSpecialtes, fbLanguages, flexboxLayout, languages, layoutAbout,
          layoutExp, specialization, textView, tvExperienceExpandTextView,
          tvOverviewExpandTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // can itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
