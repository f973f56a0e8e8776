/*
 * Binds the fragment_touch_dashboard layout, whose root is a NestedScrollView, to 28 public view
 * fields. They cover the avatar and header, the reviews and services sections, a rating bar, three
 * SwitchCompat toggles and nine AppCompatTextView fields. The inflate overloads create the view
 * tree and hand it to bind, which finds 27 children by ID and fills layoutDashboard with the root
 * itself. The constructor is private and is called only from bind, so every instance comes from a
 * tree in which all required views were found. Each binding only holds references into one
 * inflated tree and attaches no listeners or data to them.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.SimpleRatingBar;

public final class FragmentTouchDashboardBinding implements ViewBinding {
  /**
   * Holds the same object as layoutDashboard, because bind passes the root for both; getRoot
   * returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Not found by ID like the other fields: bind fills it by casting the root, so layoutDashboard
   * == getRoot() always holds.
   */
  @NonNull
  public final NestedScrollView layoutDashboard;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Typed as an ImageButton. Assigning the lookup result to this type casts it, so a different
   * widget under layout_profile fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ImageButton layoutProfile;

  @NonNull
  public final LinearLayout layoutReviews;

  @NonNull
  public final LinearLayout layoutServices;

  @NonNull
  public final FrameLayout newReviews;

  /**
   * A view class from com.pellatro.ui.views rather than a platform widget, so the layout must
   * declare rating_bar with that class for the cast in bind to succeed.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * The three switches are only exposed here. The binding sets no checked state and registers no
   * listeners, so toggle handling belongs to the code holding the binding.
   */
  @NonNull
  public final SwitchCompat swCalls;

  @NonNull
  public final SwitchCompat swChats;

  @NonNull
  public final SwitchCompat swRandomCalls;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNewReviewsCount;

  @NonNull
  public final TextView textReviewsCount;

  @NonNull
  public final TextView textReviewsTitle;

  @NonNull
  public final TextView textServicesCount;

  @NonNull
  public final TextView textServicesTitle;

  @NonNull
  public final TextView textSpecializing;

  @NonNull
  public final TextView textStatus;

  /**
   * The nine AppCompatTextView fields form three groups (base, Change, Price) for calls, chats and
   * random calls. Each is resolved from a camel-case ID of the same spelling.
   */
  @NonNull
  public final AppCompatTextView tvCalls;

  @NonNull
  public final AppCompatTextView tvCallsChange;

  @NonNull
  public final AppCompatTextView tvCallsPrice;

  @NonNull
  public final AppCompatTextView tvChats;

  @NonNull
  public final AppCompatTextView tvChatsChange;

  @NonNull
  public final AppCompatTextView tvChatsPrice;

  @NonNull
  public final AppCompatTextView tvRandomCalls;

  @NonNull
  public final AppCompatTextView tvRandomCallsChange;

  @NonNull
  public final AppCompatTextView tvRandomCallsPrice;

  /**
   * Only bind calls this, after every lookup has succeeded, so all 28 fields are non-null for the
   * life of the object; they are final and never reassigned.
   */
  private FragmentTouchDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageAvatar, @NonNull NestedScrollView layoutDashboard,
      @NonNull RelativeLayout layoutHeader, @NonNull ImageButton layoutProfile,
      @NonNull LinearLayout layoutReviews, @NonNull LinearLayout layoutServices,
      @NonNull FrameLayout newReviews, @NonNull SimpleRatingBar ratingBar,
      @NonNull SwitchCompat swCalls, @NonNull SwitchCompat swChats,
      @NonNull SwitchCompat swRandomCalls, @NonNull TextView textName,
      @NonNull TextView textNewReviewsCount, @NonNull TextView textReviewsCount,
      @NonNull TextView textReviewsTitle, @NonNull TextView textServicesCount,
      @NonNull TextView textServicesTitle, @NonNull TextView textSpecializing,
      @NonNull TextView textStatus, @NonNull AppCompatTextView tvCalls,
      @NonNull AppCompatTextView tvCallsChange, @NonNull AppCompatTextView tvCallsPrice,
      @NonNull AppCompatTextView tvChats, @NonNull AppCompatTextView tvChatsChange,
      @NonNull AppCompatTextView tvChatsPrice, @NonNull AppCompatTextView tvRandomCalls,
      @NonNull AppCompatTextView tvRandomCallsChange,
      @NonNull AppCompatTextView tvRandomCallsPrice) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layoutDashboard = layoutDashboard;
    this.layoutHeader = layoutHeader;
    this.layoutProfile = layoutProfile;
    this.layoutReviews = layoutReviews;
    this.layoutServices = layoutServices;
    this.newReviews = newReviews;
    this.ratingBar = ratingBar;
    this.swCalls = swCalls;
    this.swChats = swChats;
    this.swRandomCalls = swRandomCalls;
    this.textName = textName;
    this.textNewReviewsCount = textNewReviewsCount;
    this.textReviewsCount = textReviewsCount;
    this.textReviewsTitle = textReviewsTitle;
    this.textServicesCount = textServicesCount;
    this.textServicesTitle = textServicesTitle;
    this.textSpecializing = textSpecializing;
    this.textStatus = textStatus;
    this.tvCalls = tvCalls;
    this.tvCallsChange = tvCallsChange;
    this.tvCallsPrice = tvCallsPrice;
    this.tvChats = tvChats;
    this.tvChatsChange = tvChatsChange;
    this.tvChatsPrice = tvChatsPrice;
    this.tvRandomCalls = tvRandomCalls;
    this.tvRandomCallsChange = tvRandomCallsChange;
    this.tvRandomCallsPrice = tvRandomCallsPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouchDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container until one adds it;
    // the three-argument overload with a parent avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouchDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout parameters for the root,
    // and attaching stays under the caller's control in the branch below.
    View root = inflater.inflate(R.layout.fragment_touch_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouchDashboardBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run top to bottom, and id is set before each one. If text_name and tvChats were
      // both absent, only text_name would be reported, because the block breaks on the first miss
      // and id still holds it.
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      // No lookup here: the root itself is the dashboard view. A root that is not a
      // NestedScrollView throws ClassCastException at this cast, after image_avatar has already
      // been found.
      NestedScrollView layoutDashboard = (NestedScrollView) rootView;

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ImageButton layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_reviews;
      LinearLayout layoutReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviews == null) {
        break missingId;
      }

      id = R.id.layout_services;
      LinearLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.new_reviews;
      FrameLayout newReviews = ViewBindings.findChildViewById(rootView, id);
      if (newReviews == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // From here the IDs are camel case (swCalls, tvCalls and so on) while the earlier ones are
      // snake case. Each constant must match the layout's ID exactly, so renaming one in the
      // layout removes the constant and stops this class compiling.
      id = R.id.swCalls;
      SwitchCompat swCalls = ViewBindings.findChildViewById(rootView, id);
      if (swCalls == null) {
        break missingId;
      }

      id = R.id.swChats;
      SwitchCompat swChats = ViewBindings.findChildViewById(rootView, id);
      if (swChats == null) {
        break missingId;
      }

      id = R.id.swRandomCalls;
      SwitchCompat swRandomCalls = ViewBindings.findChildViewById(rootView, id);
      if (swRandomCalls == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_new_reviews_count;
      TextView textNewReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textNewReviewsCount == null) {
        break missingId;
      }

      id = R.id.text_reviews_count;
      TextView textReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewsCount == null) {
        break missingId;
      }

      id = R.id.text_reviews_title;
      TextView textReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReviewsTitle == null) {
        break missingId;
      }

      id = R.id.text_services_count;
      TextView textServicesCount = ViewBindings.findChildViewById(rootView, id);
      if (textServicesCount == null) {
        break missingId;
      }

      id = R.id.text_services_title;
      TextView textServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textServicesTitle == null) {
        break missingId;
      }

      id = R.id.text_specializing;
      TextView textSpecializing = ViewBindings.findChildViewById(rootView, id);
      if (textSpecializing == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Each of the nine text views below is required like the rest, so a layout variant that
      // omits, for example, tvRandomCallsPrice cannot be bound by this class at all.
      id = R.id.tvCalls;
      AppCompatTextView tvCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvCalls == null) {
        break missingId;
      }

      id = R.id.tvCallsChange;
      AppCompatTextView tvCallsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCallsChange == null) {
        break missingId;
      }

      id = R.id.tvCallsPrice;
      AppCompatTextView tvCallsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallsPrice == null) {
        break missingId;
      }

      id = R.id.tvChats;
      AppCompatTextView tvChats = ViewBindings.findChildViewById(rootView, id);
      if (tvChats == null) {
        break missingId;
      }

      id = R.id.tvChatsChange;
      AppCompatTextView tvChatsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsChange == null) {
        break missingId;
      }

      id = R.id.tvChatsPrice;
      AppCompatTextView tvChatsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsPrice == null) {
        break missingId;
      }

      id = R.id.tvRandomCalls;
      AppCompatTextView tvRandomCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCalls == null) {
        break missingId;
      }

      id = R.id.tvRandomCallsChange;
      AppCompatTextView tvRandomCallsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCallsChange == null) {
        break missingId;
      }

      id = R.id.tvRandomCallsPrice;
      AppCompatTextView tvRandomCallsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCallsPrice == null) {
        break missingId;
      }

      // The root is cast again and also passed as layoutDashboard, so rootView and layoutDashboard
      // end up as one object; argument order must match the constructor's parameter order exactly.
      return new FragmentTouchDashboardBinding((NestedScrollView) rootView, imageAvatar,
          layoutDashboard, layoutHeader, layoutProfile, layoutReviews, layoutServices, newReviews,
          ratingBar, swCalls, swChats, swRandomCalls, textName, textNewReviewsCount,
          textReviewsCount, textReviewsTitle, textServicesCount, textServicesTitle, textSpecializing,
          textStatus, tvCalls, tvCallsChange, tvCallsPrice, tvChats, tvChatsChange, tvChatsPrice,
          tvRandomCalls, tvRandomCallsChange, tvRandomCallsPrice);
    }
    // Reached only through a break. id holds the ID of the first child that was missing in lookup
    // order, and getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that want to handle a missing view must
    // catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
