/*
 * Wraps the price dialog layout: a LinearLayout holding one RecyclerView. Inflating goes through
 * bind, which finds that RecyclerView by id or throws an exception naming the id.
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

import com.pellatro.R;

public final class DialogPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewServicePrices;

  private DialogPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewServicePrices) {
    this.rootView = rootView;
    this.recyclerViewServicePrices = recyclerViewServicePrices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, so a failure here always names recycler_view_service_prices.
      id = R.id.recycler_view_service_prices;
      RecyclerView recyclerViewServicePrices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServicePrices == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogPriceBinding((LinearLayout) rootView, recyclerViewServicePrices);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
