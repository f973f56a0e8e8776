/*
 * Wraps item_expert_horoscopes, a LinearLayout with a FlaggedAvatar, a RatingBar and three
 * TextViews, in one typed field per view. The inflate overloads create the tree and hand it to
 * bind. bind resolves the five children in a fixed order and either returns a fully populated
 * binding or throws naming the first missing id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.FlaggedAvatar;

public final class ItemExpertHoroscopesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlaggedAvatar flaggedAvatar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceDiscount;

  private ItemExpertHoroscopesBinding(@NonNull LinearLayout rootView,
      @NonNull FlaggedAvatar flaggedAvatar, @NonNull RatingBar ratingBar,
      @NonNull TextView textName, @NonNull TextView textPrice,
      @NonNull TextView textPriceDiscount) {
    this.rootView = rootView;
    this.flaggedAvatar = flaggedAvatar;
    this.ratingBar = ratingBar;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceDiscount = textPriceDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertHoroscopesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertHoroscopesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params.
    // The view joins the parent only through addView when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_horoscopes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertHoroscopesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flagged_avatar, rating_bar, text_name, text_price,
    // text_price_discount, and id is updated before each one. If rating_bar is missing, the later
    // three are never searched and the message names rating_bar, even if text_price is also
    // absent.
    missingId: {
      id = R.id.flagged_avatar;
      FlaggedAvatar flaggedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flaggedAvatar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_price_discount;
      TextView textPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textPriceDiscount == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The cast still requires the layout
      // root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemExpertHoroscopesBinding((LinearLayout) rootView, flaggedAvatar, ratingBar,
          textName, textPrice, textPriceDiscount);
    }
    // getResourceName converts the id left by the failing step into its resource name so the
    // exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
