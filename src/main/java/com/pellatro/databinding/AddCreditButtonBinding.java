/*
 * Binds the add_credit_button layout to typed fields: inflate creates the tree, optionally adds it
 * to a parent, and passes its root to bind. bind resolves the four child views by id in a fixed
 * order and stops at the first one absent, reporting its resource name in a NullPointerException.
 * The root LinearLayout fills both rootView and mainContainer, so those two fields always hold the
 * same object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class AddCreditButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCredit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView myBalance;

  private AddCreditButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView addCredit,
      @NonNull RelativeLayout container, @NonNull View divider,
      @NonNull LinearLayout mainContainer, @NonNull TextView myBalance) {
    this.rootView = rootView;
    this.addCredit = addCredit;
    this.container = container;
    this.divider = divider;
    this.mainContainer = mainContainer;
    this.myBalance = myBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCreditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCreditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_credit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCreditButtonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id holds the id of the lookup in progress, so when a break leaves the block the message
    // below names exactly the view that was missing. For example, if add_credit is present but
    // container is not, the error names container and divider is never searched.
    missingId: {
      id = R.id.add_credit;
      TextView addCredit = ViewBindings.findChildViewById(rootView, id);
      if (addCredit == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById looks only inside the root's children and never matches the root, so
      // mainContainer comes from the cast rather than from a lookup.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.my_balance;
      TextView myBalance = ViewBindings.findChildViewById(rootView, id);
      if (myBalance == null) {
        break missingId;
      }

      return new AddCreditButtonBinding((LinearLayout) rootView, addCredit, container, divider,
          mainContainer, myBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
