/*
 * Gives typed access to the union_users_questions layout: the questions RecyclerView, the
 * empty-state text and the title for questions waiting for answers. inflate builds the tree and
 * passes its root to bind, which looks up the three children in order and returns an instance only
 * when all of them exist, so the fields are never null afterwards.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class UnionUsersQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewQuestions;

  @NonNull
  public final TextView textNoQuestions;

  @NonNull
  public final TextView textTitleWaitingAnswers;

  private UnionUsersQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewQuestions, @NonNull TextView textNoQuestions,
      @NonNull TextView textTitleWaitingAnswers) {
    this.rootView = rootView;
    this.recyclerViewQuestions = recyclerViewQuestions;
    this.textNoQuestions = textNoQuestions;
    this.textTitleWaitingAnswers = textTitleWaitingAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller owns attaching the returned
   * root.
   */
  @NonNull
  public static UnionUsersQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; when attachToParent is true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static UnionUsersQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.union_users_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported: if both text views are missing, the exception
   * names text_no_questions, the first of them checked.
   */
  @NonNull
  public static UnionUsersQuestionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.recycler_view_questions;
      RecyclerView recyclerViewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestions == null) {
        break missingId;
      }

      id = R.id.text_no_questions;
      TextView textNoQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textNoQuestions == null) {
        break missingId;
      }

      id = R.id.text_title_waiting_answers;
      TextView textTitleWaitingAnswers = ViewBindings.findChildViewById(rootView, id);
      if (textTitleWaitingAnswers == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new UnionUsersQuestionsBinding((LinearLayout) rootView, recyclerViewQuestions,
          textNoQuestions, textTitleWaitingAnswers);
    }
    // id still holds the failed lookup here, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
