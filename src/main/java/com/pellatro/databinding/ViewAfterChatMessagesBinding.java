/*
 * Binds the view_after_chat_messages layout: a coupon chooser, a send button, a wrap-content view
 * pager with its circle page indicator, and the coupon text. inflate creates the tree and hands
 * the root to bind, which resolves the five child ids in a fixed order and constructs an instance
 * only when every one is present. The pager and indicator are only exposed here; nothing in this
 * code connects them.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viewpagerindicator.CirclePageIndicator;
import com.pellatro.R;
import com.pellatro.ui.views.WrapContentViewPager;

public final class ViewAfterChatMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, not Button, so only FrameLayout and View methods are available on it.
   */
  @NonNull
  public final FrameLayout buttonChooseCoupon;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final WrapContentViewPager pagerAfterChatMessages;

  @NonNull
  public final TextView textCoupon;

  @NonNull
  public final CirclePageIndicator vpiCircle;

  private ViewAfterChatMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonChooseCoupon, @NonNull Button buttonSend,
      @NonNull WrapContentViewPager pagerAfterChatMessages, @NonNull TextView textCoupon,
      @NonNull CirclePageIndicator vpiCircle) {
    this.rootView = rootView;
    this.buttonChooseCoupon = buttonChooseCoupon;
    this.buttonSend = buttonSend;
    this.pagerAfterChatMessages = pagerAfterChatMessages;
    this.textCoupon = textCoupon;
    this.vpiCircle = vpiCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static ViewAfterChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static ViewAfterChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_after_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If pager_after_chat_messages is absent while button_choose_coupon and button_send exist, the
   * third lookup breaks out and the message names pager_after_chat_messages; the views after it
   * are never searched.
   */
  @NonNull
  public static ViewAfterChatMessagesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.button_choose_coupon;
      FrameLayout buttonChooseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseCoupon == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.pager_after_chat_messages;
      WrapContentViewPager pagerAfterChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (pagerAfterChatMessages == null) {
        break missingId;
      }

      id = R.id.text_coupon;
      TextView textCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textCoupon == null) {
        break missingId;
      }

      id = R.id.vpi_circle;
      CirclePageIndicator vpiCircle = ViewBindings.findChildViewById(rootView, id);
      if (vpiCircle == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ViewAfterChatMessagesBinding((LinearLayout) rootView, buttonChooseCoupon,
          buttonSend, pagerAfterChatMessages, textCoupon, vpiCircle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
