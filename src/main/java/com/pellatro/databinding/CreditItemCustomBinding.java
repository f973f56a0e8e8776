/*
 * Binds the credit_item_custom layout, a ConstraintLayout root carrying a nested content layout,
 * an editable price field and seven text views, into one holder with final fields. inflate creates
 * the tree and optionally attaches it, then bind casts the root and resolves each child by id in
 * declaration order. The first child that cannot be found stops binding with a
 * NullPointerException naming its resource, so nothing after it is searched. The root serves as
 * both rootView and addCredit, and getRoot returns that same ConstraintLayout.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class CreditItemCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCredit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatTextView labelChoice;

  @NonNull
  public final AppCompatTextView labelChooseAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvUpTo;

  private CreditItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCredit, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatEditText etPrice, @NonNull AppCompatTextView labelChoice,
      @NonNull AppCompatTextView labelChooseAmount, @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvMinutes, @NonNull AppCompatTextView tvUpTo) {
    this.rootView = rootView;
    this.addCredit = addCredit;
    this.contentLayout = contentLayout;
    this.etPrice = etPrice;
    this.labelChoice = labelChoice;
    this.labelChooseAmount = labelChooseAmount;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvError = tvError;
    this.tvMinutes = tvMinutes;
    this.tvUpTo = tvUpTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view stays detached so the inflater returns
    // the layout root, and the optional attach happens next.
    View root = inflater.inflate(R.layout.credit_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditItemCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // addCredit is the root itself, taken by cast before any lookup because findChildViewById
      // never matches the root; a root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is checked.
      ConstraintLayout addCredit = (ConstraintLayout) rootView;

      // From here id is assigned before each search, so on a break it still holds the failing
      // view's id. For example, if etPrice is present but labelChoice is missing, the third lookup
      // fails, the remaining six are skipped, and the error names labelChoice.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etPrice;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.labelChoice;
      AppCompatTextView labelChoice = ViewBindings.findChildViewById(rootView, id);
      if (labelChoice == null) {
        break missingId;
      }

      id = R.id.labelChooseAmount;
      AppCompatTextView labelChooseAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelChooseAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvUpTo;
      AppCompatTextView tvUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTo == null) {
        break missingId;
      }

      return new CreditItemCustomBinding((ConstraintLayout) rootView, addCredit, contentLayout,
          etPrice, labelChoice, labelChooseAmount, tvCurrency, tvDiscount, tvError, tvMinutes,
          tvUpTo);
    }
    // Every break comes after an id assignment, so id is always set here, which is also what lets
    // the compiler accept reading it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
