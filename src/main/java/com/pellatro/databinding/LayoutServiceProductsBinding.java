/*
 * Binds the layout_service_products layout, exposing its close FloatingActionButton, its
 * RecyclerView and the LinearLayout root, which is also stored as layoutProducts. inflate inflates
 * the layout without attaching it and passes the root to bind. bind checks the two ids, casts the
 * root and builds the final holder. If an id is absent, it throws a NullPointerException naming
 * the first one missing.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellatro.R;

public final class LayoutServiceProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCloseProducts;

  /**
   * Holds the root itself, not a child: bind assigns the cast rootView here, so layoutProducts and
   * getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutProducts;

  @NonNull
  public final RecyclerView recyclerviewProducts;

  private LayoutServiceProductsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCloseProducts, @NonNull LinearLayout layoutProducts,
      @NonNull RecyclerView recyclerviewProducts) {
    this.rootView = rootView;
    this.btnCloseProducts = btnCloseProducts;
    this.layoutProducts = layoutProducts;
    this.recyclerviewProducts = recyclerviewProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_products, parent, false);
    // A true attachToParent needs a non-null parent; the view is added after inflating so that the
    // returned view is the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceProductsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_close_products;
      FloatingActionButton btnCloseProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseProducts == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If the button is missing, the NullPointerException
      // comes first. If the button is present, a root that is not a LinearLayout throws
      // ClassCastException before the RecyclerView is checked.
      LinearLayout layoutProducts = (LinearLayout) rootView;

      id = R.id.recyclerview_products;
      RecyclerView recyclerviewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProducts == null) {
        break missingId;
      }

      return new LayoutServiceProductsBinding((LinearLayout) rootView, btnCloseProducts,
          layoutProducts, recyclerviewProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
