/*
 * Wraps the fragment_notifications layout, a RelativeLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and a TextView, in a binding with one final field per view. Both inflate
 * methods funnel into bind, which finds the three children by id in a fixed order. The first child
 * it cannot find stops the lookup and raises a NullPointerException carrying that view's resource
 * name, so a returned binding never holds a null field.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoNotifications;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewNotifications,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoNotifications) {
    // Only bind calls this constructor, after every lookup has succeeded.
    this.rootView = rootView;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoNotifications = tvNoNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets the parent supply
    // layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each check that finds nothing breaks out of this block with id still set to the view it was
    // looking for.
    missingId: {
      id = R.id.recycler_view_notifications;
      // Lookup searches only below rootView, so the same id used in other layouts does not collide
      // here.
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_notifications;
      TextView tvNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotifications == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast throws if the layout root is
      // not a RelativeLayout.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, recyclerViewNotifications,
          swipeRefreshLayout, tvNoNotifications);
    }
    // Maps the id back to a readable name, such as com.pellatro:id/tv_no_notifications, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
