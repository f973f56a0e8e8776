/*
 * Wraps the activity_main layout, whose root is a DrawerLayout holding a CoordinatorLayout, a
 * BottomNavigationView, a NavigationView, a fragment container and a toolbar container. inflate
 * builds the tree and passes its root to bind. bind checks five child ids in a fixed order, takes
 * the root itself as the drawer, and constructs the binding only when every lookup succeeds.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pellatro.R;

@SuppressWarnings("unused")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationMain;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final FragmentContainerView navContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigationMain, @NonNull DrawerLayout drawerLayout,
      @NonNull CoordinatorLayout mainView, @NonNull FragmentContainerView navContainer,
      @NonNull NavigationView navigationView, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.bottomNavigationMain = bottomNavigationMain;
    this.drawerLayout = drawerLayout;
    this.mainView = mainView;
    this.navContainer = navContainer;
    this.navigationView = navigationView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before each lookup so the error path can name the one that failed.
      id = R.id.bottom_navigation_main;
      BottomNavigationView bottomNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMain == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup or null check; this cast throws
      // ClassCastException if the root is not a DrawerLayout, before the remaining ids are
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_view;
      CoordinatorLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nav_container;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationMain, drawerLayout,
          mainView, navContainer, navigationView, toolbarContainer);
    }
    // Reports only the first missing id in the lookup order above, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
