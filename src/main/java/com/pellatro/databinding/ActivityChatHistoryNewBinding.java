/*
 * Inflates or takes the view tree of activity_chat_history_new and resolves each required child by
 * id into public final fields, so callers reach the views without repeated lookups. Both inflate
 * overloads end in bind, the only caller of the private constructor, so an instance exists only
 * once every lookup has succeeded. bind checks ids one at a time in a fixed order and stops at the
 * first one not found, throwing a NullPointerException that names that resource. The toolbar is
 * held as its own nested LayoutChatToolbarBinding rather than as a plain view.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.CouponFeedView;
import com.pellatro.ui.views.chats.ChatFastScrollView;
import com.pellatro.ui.views.chats.ChatInputReplyView;
import com.pellatro.ui.views.chats.ChatInputView;
import com.pellatro.ui.views.chats.ChatProfileInfoView;
import com.pellatro.ui.views.chats.HidingCouponsLayout;
import com.pellatro.ui.views.chats.HidingLinearLayout;
import com.pellatro.ui.views.chats.ReviewContainerView;
import com.pellatro.ui.views.chats.TipsContainerView;
import com.pellatro.ui.views.chats.after_chat_message_view.AfterChatMessagesView;
import com.pellatro.ui.views.chats.gallery_view.GalleryView;
import com.pellatro.ui.views.chats.service_products_view.ServiceProductsView;

public final class ActivityChatHistoryNewBinding implements ViewBinding {
  /**
   * Same object as activityChatHistory, because bind passes the cast root for both; getRoot
   * returns this one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not looked up by id: bind casts the root itself to NestedScrollView, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final NestedScrollView activityChatHistory;

  /**
   * Each view field has the type that bind assigns the lookup result to, so a layout whose view at
   * this id is of another class fails with a ClassCastException inside bind, not later at the
   * caller.
   */
  @NonNull
  public final ChatFastScrollView buttonGoDown;

  @NonNull
  public final Button buttonShowFromSocket;

  @NonNull
  public final CallChatButtons callChatButtons;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final CouponFeedView couponFeedView;

  @NonNull
  public final FragmentContainerView fragmentVoiceRecord;

  @NonNull
  public final GalleryView galleryView;

  @NonNull
  public final FrameLayout holderFragmentConnecting;

  @NonNull
  public final FrameLayout holderFragmentExperts;

  @NonNull
  public final FrameLayout holderPrivateMessages;

  @NonNull
  public final ChatInputReplyView inputReplyView;

  @NonNull
  public final ImageView ivDarkPicture;

  @NonNull
  public final ChatInputView layoutChatInput;

  @NonNull
  public final LinearLayout layoutNoPhone;

  @NonNull
  public final ServiceProductsView layoutProducts;

  @NonNull
  public final ChatProfileInfoView layoutUserInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final ReviewContainerView reviewContainerView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final HidingLinearLayout scrollableContent;

  @NonNull
  public final HidingCouponsLayout scrollableCouponContent;

  @NonNull
  public final Button startVerifyButton;

  @NonNull
  public final TextView textReconnecting;

  @NonNull
  public final TipsContainerView tipsContainerView;

  /**
   * The toolbar's own children are reached through this nested binding, for example
   * toolbar.getRoot() for the toolbar view itself.
   */
  @NonNull
  public final LayoutChatToolbarBinding toolbar;

  @NonNull
  public final TextView tvEnterNumber;

  @NonNull
  public final AfterChatMessagesView viewAfterChatMessages;

  /**
   * Private, so bind is the only way in; the argument order here must match the order bind passes
   * its locals, since several parameters share a type (three FrameLayouts, two Buttons, two
   * TextViews) and a swap would still compile.
   */
  private ActivityChatHistoryNewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView activityChatHistory, @NonNull ChatFastScrollView buttonGoDown,
      @NonNull Button buttonShowFromSocket, @NonNull CallChatButtons callChatButtons,
      @NonNull ConstraintLayout clBottomContent, @NonNull CouponFeedView couponFeedView,
      @NonNull FragmentContainerView fragmentVoiceRecord, @NonNull GalleryView galleryView,
      @NonNull FrameLayout holderFragmentConnecting, @NonNull FrameLayout holderFragmentExperts,
      @NonNull FrameLayout holderPrivateMessages, @NonNull ChatInputReplyView inputReplyView,
      @NonNull ImageView ivDarkPicture, @NonNull ChatInputView layoutChatInput,
      @NonNull LinearLayout layoutNoPhone, @NonNull ServiceProductsView layoutProducts,
      @NonNull ChatProfileInfoView layoutUserInfo, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewHistory, @NonNull ReviewContainerView reviewContainerView,
      @NonNull ScrollView scroll, @NonNull HidingLinearLayout scrollableContent,
      @NonNull HidingCouponsLayout scrollableCouponContent, @NonNull Button startVerifyButton,
      @NonNull TextView textReconnecting, @NonNull TipsContainerView tipsContainerView,
      @NonNull LayoutChatToolbarBinding toolbar, @NonNull TextView tvEnterNumber,
      @NonNull AfterChatMessagesView viewAfterChatMessages) {
    this.rootView = rootView;
    this.activityChatHistory = activityChatHistory;
    this.buttonGoDown = buttonGoDown;
    this.buttonShowFromSocket = buttonShowFromSocket;
    this.callChatButtons = callChatButtons;
    this.clBottomContent = clBottomContent;
    this.couponFeedView = couponFeedView;
    this.fragmentVoiceRecord = fragmentVoiceRecord;
    this.galleryView = galleryView;
    this.holderFragmentConnecting = holderFragmentConnecting;
    this.holderFragmentExperts = holderFragmentExperts;
    this.holderPrivateMessages = holderPrivateMessages;
    this.inputReplyView = inputReplyView;
    this.ivDarkPicture = ivDarkPicture;
    this.layoutChatInput = layoutChatInput;
    this.layoutNoPhone = layoutNoPhone;
    this.layoutProducts = layoutProducts;
    this.layoutUserInfo = layoutUserInfo;
    this.progress = progress;
    this.recyclerViewHistory = recyclerViewHistory;
    this.reviewContainerView = reviewContainerView;
    this.scroll = scroll;
    this.scrollableContent = scrollableContent;
    this.scrollableCouponContent = scrollableCouponContent;
    this.startVerifyButton = startVerifyButton;
    this.textReconnecting = textReconnecting;
    this.tipsContainerView = tipsContainerView;
    this.toolbar = toolbar;
    this.tvEnterNumber = tvEnterNumber;
    this.viewAfterChatMessages = viewAfterChatMessages;
  }

  /**
   * Covariant return: callers get the NestedScrollView type directly, which is the object passed
   * to setContentView or added to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent, so the root gets no layout params from a container and must
   * be attached by the caller.
   */
  @NonNull
  public static ActivityChatHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityChatHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so the parent still supplies
    // layout params for the root but the returned View is the layout root itself, not the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_chat_history_new, parent, false);
    // Attaching by hand after inflation keeps the attach and non-attach paths returning the same
    // root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate; the root must be a
   * NestedScrollView or the first cast throws ClassCastException before any id is looked up.
   */
  @NonNull
  public static ActivityChatHistoryNewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below, while
    // success returns from inside the block; id is assigned before each lookup so it always holds
    // the id that failed.
    missingId: {
      // The root is used as-is, with no lookup and so no failure path of its own.
      NestedScrollView activityChatHistory = (NestedScrollView) rootView;

      // Lookups run in this order, so if two views are missing only the earlier one is reported;
      // with both progress and scroll absent, the message names progress.
      id = R.id.button_go_down;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // return is cast to the declared local type on assignment.
      ChatFastScrollView buttonGoDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoDown == null) {
        // Skips all remaining lookups; nothing built so far escapes the block.
        break missingId;
      }

      id = R.id.button_show_from_socket;
      Button buttonShowFromSocket = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowFromSocket == null) {
        break missingId;
      }

      id = R.id.call_chat_buttons;
      CallChatButtons callChatButtons = ViewBindings.findChildViewById(rootView, id);
      if (callChatButtons == null) {
        break missingId;
      }

      id = R.id.clBottomContent;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.coupon_feed_view;
      CouponFeedView couponFeedView = ViewBindings.findChildViewById(rootView, id);
      if (couponFeedView == null) {
        break missingId;
      }

      id = R.id.fragment_voice_record;
      FragmentContainerView fragmentVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVoiceRecord == null) {
        break missingId;
      }

      id = R.id.gallery_view;
      GalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.holder_fragment_connecting;
      FrameLayout holderFragmentConnecting = ViewBindings.findChildViewById(rootView, id);
      if (holderFragmentConnecting == null) {
        break missingId;
      }

      id = R.id.holder_fragment_experts;
      FrameLayout holderFragmentExperts = ViewBindings.findChildViewById(rootView, id);
      if (holderFragmentExperts == null) {
        break missingId;
      }

      id = R.id.holder_private_messages;
      FrameLayout holderPrivateMessages = ViewBindings.findChildViewById(rootView, id);
      if (holderPrivateMessages == null) {
        break missingId;
      }

      id = R.id.inputReplyView;
      ChatInputReplyView inputReplyView = ViewBindings.findChildViewById(rootView, id);
      if (inputReplyView == null) {
        break missingId;
      }

      id = R.id.iv_dark_picture;
      ImageView ivDarkPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkPicture == null) {
        break missingId;
      }

      id = R.id.layout_chat_input;
      ChatInputView layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }

      id = R.id.layout_no_phone;
      LinearLayout layoutNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPhone == null) {
        break missingId;
      }

      id = R.id.layout_products;
      ServiceProductsView layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ChatProfileInfoView layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.review_container_view;
      ReviewContainerView reviewContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      HidingLinearLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.scrollable_coupon_content;
      HidingCouponsLayout scrollableCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCouponContent == null) {
        break missingId;
      }

      id = R.id.start_verify_button;
      Button startVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (startVerifyButton == null) {
        break missingId;
      }

      id = R.id.text_reconnecting;
      TextView textReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (textReconnecting == null) {
        break missingId;
      }

      id = R.id.tips_container_view;
      TipsContainerView tipsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainerView == null) {
        break missingId;
      }

      // Found as a plain View because the field holds a binding, not the view class.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once the toolbar view exists; any checks inside LayoutChatToolbarBinding.bind
      // run here, before tv_enter_number is looked up.
      LayoutChatToolbarBinding binding_toolbar = LayoutChatToolbarBinding.bind(toolbar);

      id = R.id.tv_enter_number;
      TextView tvEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumber == null) {
        break missingId;
      }

      // The last of 28 id lookups; reaching the return below means all of them found a view.
      id = R.id.view_after_chat_messages;
      AfterChatMessagesView viewAfterChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterChatMessages == null) {
        break missingId;
      }

      // Passes the cast root twice, once as the root and once as activityChatHistory, and the
      // toolbar binding instead of the raw toolbar view.
      return new ActivityChatHistoryNewBinding((NestedScrollView) rootView, activityChatHistory,
          buttonGoDown, buttonShowFromSocket, callChatButtons, clBottomContent, couponFeedView,
          fragmentVoiceRecord, galleryView, holderFragmentConnecting, holderFragmentExperts,
          holderPrivateMessages, inputReplyView, ivDarkPicture, layoutChatInput, layoutNoPhone,
          layoutProducts, layoutUserInfo, progress, recyclerViewHistory, reviewContainerView,
          scroll, scrollableContent, scrollableCouponContent, startVerifyButton, textReconnecting,
          tipsContainerView, binding_toolbar, tvEnterNumber, viewAfterChatMessages);
    }
    // Reached only by a break; getResourceName turns the int id into a readable name of the form
    // package:id/entry, e.g. ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, so the log shows which view the layout
    // lacks rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
