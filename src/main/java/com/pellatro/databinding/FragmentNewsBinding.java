/*
 * Gives typed access to the three child views of the fragment_news layout, whose root is a
 * RelativeLayout. Callers either inflate through one of the two inflate methods or wrap an
 * existing view with bind. bind looks up the list, the refresh layout and the error text in that
 * order and throws on the first one not found, so a returned binding always has all fields set.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNewsError;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewNews, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textNewsError) {
    this.rootView = rootView;
    this.recyclerViewNews = recyclerViewNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNewsError = textNewsError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id on the missing view and jumps past the return to the error path.
    missingId: {
      id = R.id.recycler_view_news;
      RecyclerView recyclerViewNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNews == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_news_error;
      TextView textNewsError = ViewBindings.findChildViewById(rootView, id);
      if (textNewsError == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root of another type throws ClassCastException.
      return new FragmentNewsBinding((RelativeLayout) rootView, recyclerViewNews, swipeRefreshLayout,
          textNewsError);
    }
    // A missing error text, for example, is reported by its full resource name,
    // com.pellatro:id/text_news_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
