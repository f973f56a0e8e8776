/*
 * Gives typed, non-null handles to the views of the fragment_new_advisors layout, so callers read
 * fields instead of repeating findViewById. There are two ways to get an instance: inflate builds
 * the layout and passes its root to bind, or bind is called directly on a tree that is already
 * inflated. bind finds every view once, in a fixed order, and hands them all to the private
 * constructor, which stores them in final fields. The root must be a LinearLayout and every id
 * must be present; otherwise bind throws before any binding exists.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class FragmentNewAdvisorsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as layoutNewAdvisors,
   * because bind fills both of those from the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout advisorsContent;

  @NonNull
  public final Button buttonApplyFilter;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final RecyclerView filterContentRecycler;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutNewAdvisors;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progressLarge;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final RecyclerView recyclerViewNewAdvisors;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textNewAdvisors;

  @NonNull
  public final TextView textShowAll;

  @NonNull
  public final TextView textViewFilterTitle;

  @NonNull
  public final TextView tvClearFilters;

  /**
   * Declared as a plain View, so whatever widget carries the id view satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every view has been found. The fields are
   * final, so a binding keeps pointing at the same views for its whole life.
   */
  private FragmentNewAdvisorsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout advisorsContent, @NonNull Button buttonApplyFilter,
      @NonNull RecyclerView categoriesRecycler, @NonNull RecyclerView filterContentRecycler,
      @NonNull ConstraintLayout filterLayout, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutNewAdvisors, @NonNull LinearLayout linearLayout2,
      @NonNull ProgressBar progressLarge, @NonNull ProgressBar progressSmall,
      @NonNull RecyclerView recyclerViewNewAdvisors, @NonNull TextView textError,
      @NonNull TextView textNewAdvisors, @NonNull TextView textShowAll,
      @NonNull TextView textViewFilterTitle, @NonNull TextView tvClearFilters, @NonNull View view) {
    this.rootView = rootView;
    this.advisorsContent = advisorsContent;
    this.buttonApplyFilter = buttonApplyFilter;
    this.categoriesRecycler = categoriesRecycler;
    this.filterContentRecycler = filterContentRecycler;
    this.filterLayout = filterLayout;
    this.layoutHeader = layoutHeader;
    this.layoutNewAdvisors = layoutNewAdvisors;
    this.linearLayout2 = linearLayout2;
    this.progressLarge = progressLarge;
    this.progressSmall = progressSmall;
    this.recyclerViewNewAdvisors = recyclerViewNewAdvisors;
    this.textError = textError;
    this.textNewAdvisors = textNewAdvisors;
    this.textShowAll = textShowAll;
    this.textViewFilterTitle = textViewFilterTitle;
    this.tvClearFilters = tvClearFilters;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAdvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent. It still returns the layout root itself rather than parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.fragment_new_advisors, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on the first missing id, so inflate either returns a complete binding or fails
    // with no binding created.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so a required view may sit at any
   * depth. A view that carries the same id but sits outside this tree is never found.
   */
  @NonNull
  public static FragmentNewAdvisorsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the throw
    // below. At that point id still holds the id of the lookup that returned null.
    missingId: {
      id = R.id.advisors_content;
      FrameLayout advisorsContent = rootView.findViewById(id);
      if (advisorsContent == null) {
        break missingId;
      }

      id = R.id.button_apply_filter;
      Button buttonApplyFilter = rootView.findViewById(id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.categories_recycler;
      RecyclerView categoriesRecycler = rootView.findViewById(id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.filter_content_recycler;
      RecyclerView filterContentRecycler = rootView.findViewById(id);
      if (filterContentRecycler == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup and no null check, so this step can never
      // break out. The cast throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout layoutNewAdvisors = (LinearLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progress_large;
      ProgressBar progressLarge = rootView.findViewById(id);
      if (progressLarge == null) {
        break missingId;
      }

      id = R.id.progress_small;
      ProgressBar progressSmall = rootView.findViewById(id);
      if (progressSmall == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_advisors;
      RecyclerView recyclerViewNewAdvisors = rootView.findViewById(id);
      if (recyclerViewNewAdvisors == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_new_advisors;
      TextView textNewAdvisors = rootView.findViewById(id);
      if (textNewAdvisors == null) {
        break missingId;
      }

      id = R.id.text_show_all;
      TextView textShowAll = rootView.findViewById(id);
      if (textShowAll == null) {
        break missingId;
      }

      id = R.id.text_view_filter_title;
      TextView textViewFilterTitle = rootView.findViewById(id);
      if (textViewFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear_filters;
      TextView tvClearFilters = rootView.findViewById(id);
      if (tvClearFilters == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast again here to fill the
      // rootView field, so it and layoutNewAdvisors end up as the same reference.
      return new FragmentNewAdvisorsBinding((LinearLayout) rootView, advisorsContent,
          buttonApplyFilter, categoriesRecycler, filterContentRecycler, filterLayout, layoutHeader,
          layoutNewAdvisors, linearLayout2, progressLarge, progressSmall, recyclerViewNewAdvisors,
          textError, textNewAdvisors, textShowAll, textViewFilterTitle, tvClearFilters, view);
    }
    // Turns the numeric id into its resource name for the message. For example, if text_error is
    // absent, id equals R.id.text_error here, and the exception names that resource instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
