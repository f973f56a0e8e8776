/*
 * Binds the item_add_credit_testing layout to typed fields: its ConstraintLayout root and several
 * text views. inflate builds the layout and passes it to bind. bind fills the root field by a cast
 * and finds each text view by id, throwing if one is missing, and only then calls the private
 * constructor.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class ItemAddCreditTestingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind fills both from the view it receives. It
   * is exposed publicly, while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout addCredit;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvAddCredit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvBonusBadge;

  /**
   * Private, so bind is the only creator, and it calls this only once every text view has been
   * found.
   */
  private ItemAddCreditTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCredit, @NonNull TextView textView18,
      @NonNull TextView tvAddCredit, @NonNull TextView tvAmount, @NonNull TextView tvBestValue,
      @NonNull TextView tvBonusBadge) {
    this.rootView = rootView;
    this.addCredit = addCredit;
    this.textView18 = textView18;
    this.tvAddCredit = tvAddCredit;
    this.tvAmount = tvAmount;
    this.tvBestValue = tvBestValue;
    this.tvBonusBadge = tvBonusBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCreditTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCreditTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params derived from parent but
    // leaves attachment to the check below. That check needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_add_credit_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the text views are looked up. The root is taken as is, so a wrong root type surfaces as a
   * ClassCastException rather than a missing-id message.
   */
  @NonNull
  public static ItemAddCreditTestingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The root fills this field without a lookup or null check, so it never triggers the break.
      ConstraintLayout addCredit = (ConstraintLayout) rootView;

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_add_credit;
      TextView tvAddCredit = rootView.findViewById(id);
      if (tvAddCredit == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_best_value;
      TextView tvBestValue = rootView.findViewById(id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tv_bonus_badge;
      TextView tvBonusBadge = rootView.findViewById(id);
      if (tvBonusBadge == null) {
        break missingId;
      }

      // Reached only after all text-view lookups succeeded. The root is cast again for rootView,
      // so addCredit and rootView end up as the same reference.
      return new ItemAddCreditTestingBinding((ConstraintLayout) rootView, addCredit, textView18,
          tvAddCredit, tvAmount, tvBestValue, tvBonusBadge);
    }
    // Converts the failing id to its resource name. For example, a missing tv_bonus_badge yields a
    // message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
