/*
 * Binds the fragment_union_dashboard layout: a CoordinatorLayout root holding a NestedScrollView
 * and two included sub-layouts. For each included layout, bind finds its root view by ID and
 * passes it to that sub-layout's own binding class, so two fields expose nested bindings rather
 * than plain views. Lookups run in the order expert info, users' questions, scroll view, and the
 * first missing ID stops binding and is reported by name.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentUnionDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding; views of the included layout are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final UnionQuestionExpertInfoBinding layoutUnionQuestionExpertInfo;

  @NonNull
  public final UnionUsersQuestionsBinding layoutUnionUsersQuestions;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentUnionDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull UnionQuestionExpertInfoBinding layoutUnionQuestionExpertInfo,
      @NonNull UnionUsersQuestionsBinding layoutUnionUsersQuestions,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.layoutUnionQuestionExpertInfo = layoutUnionQuestionExpertInfo;
    this.layoutUnionUsersQuestions = layoutUnionUsersQuestions;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_union_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionDashboardBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.layout_union_question_expert_info;
      // Typed as a plain View because only the nested binding's bind needs to handle the included
      // layout's concrete root type.
      View layoutUnionQuestionExpertInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionQuestionExpertInfo == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before the later lookups. If it
      // throws, that exception propagates from here and a missing scroll_view further down is
      // never reached.
      UnionQuestionExpertInfoBinding binding_layoutUnionQuestionExpertInfo = UnionQuestionExpertInfoBinding.bind(layoutUnionQuestionExpertInfo);

      id = R.id.layout_union_users_questions;
      View layoutUnionUsersQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionUsersQuestions == null) {
        break missingId;
      }
      // Built the same way as the expert-info binding; if this included container were missing,
      // the binding already built above would simply be discarded.
      UnionUsersQuestionsBinding binding_layoutUnionUsersQuestions = UnionUsersQuestionsBinding.bind(layoutUnionUsersQuestions);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout unchecked, so another root type fails here with
      // ClassCastException, even after all three lookups have passed.
      return new FragmentUnionDashboardBinding((CoordinatorLayout) rootView,
          binding_layoutUnionQuestionExpertInfo, binding_layoutUnionUsersQuestions, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
