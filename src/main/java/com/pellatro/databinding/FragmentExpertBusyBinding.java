/*
 * Binds the expert-busy layout to typed, final fields: a LinearLayout root holding a close button,
 * an expert list and three text views. Both inflate overloads end in bind, which looks up the five
 * children in declaration order. It returns a binding only if every child exists; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentExpertBusyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final RecyclerView listExperts;

  @NonNull
  public final TextView textAdvisorUnavailable;

  @NonNull
  public final TextView textChooseAdvisor;

  @NonNull
  public final TextView textNoAvailableAdvisors;

  private FragmentExpertBusyBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClose,
      @NonNull RecyclerView listExperts, @NonNull TextView textAdvisorUnavailable,
      @NonNull TextView textChooseAdvisor, @NonNull TextView textNoAvailableAdvisors) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.listExperts = listExperts;
    this.textAdvisorUnavailable = textAdvisorUnavailable;
    this.textChooseAdvisor = textChooseAdvisor;
    this.textNoAvailableAdvisors = textNoAvailableAdvisors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertBusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded: the inflater gets false, so its return value is the
    // layout root that bind requires. The parent still supplies layout params, and addView
    // attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_expert_busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertBusyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, if only text_choose_advisor is absent, the first three lookups pass and the message
    // names text_choose_advisor.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.list_experts;
      RecyclerView listExperts = ViewBindings.findChildViewById(rootView, id);
      if (listExperts == null) {
        break missingId;
      }

      id = R.id.text_advisor_unavailable;
      TextView textAdvisorUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textAdvisorUnavailable == null) {
        break missingId;
      }

      id = R.id.text_choose_advisor;
      TextView textChooseAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (textChooseAdvisor == null) {
        break missingId;
      }

      id = R.id.text_no_available_advisors;
      TextView textNoAvailableAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (textNoAvailableAdvisors == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose top element is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view exception.
      return new FragmentExpertBusyBinding((LinearLayout) rootView, buttonClose, listExperts,
          textAdvisorUnavailable, textChooseAdvisor, textNoAvailableAdvisors);
    }
    // Builds the message from the resource name, so it shows a readable id instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
