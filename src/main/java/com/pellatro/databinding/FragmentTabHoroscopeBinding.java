/*
 * Gives typed access to the fragment_tab_horoscope layout: a LinearLayout root holding a progress
 * bar and three text views for date, horoscope text and tab title. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the four children by ID in a fixed
 * order and builds the binding only when every one is found; otherwise it throws with the resource
 * name of the first missing ID. Instances hold no state beyond these references into one inflated
 * tree.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentTabHoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHoroscope;

  @NonNull
  public final TextView textTabTitle;

  private FragmentTabHoroscopeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TextView textDate, @NonNull TextView textHoroscope,
      @NonNull TextView textTabTitle) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.textDate = textDate;
    this.textHoroscope = textHoroscope;
    this.textTabTitle = textTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent drops the root's XML layout parameters until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_horoscope, parent, false);
    // The inflater call above never attaches, so this addView is the only attach, and it needs
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHoroscopeBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both text_date and text_tab_title
      // were absent, only text_date would be reported, because id still holds it when the block
      // breaks.
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_horoscope;
      TextView textHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (textHoroscope == null) {
        break missingId;
      }

      id = R.id.text_tab_title;
      TextView textTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTabTitle == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so every field of the new object is non-null;
      // a root that is not a LinearLayout fails the cast with ClassCastException.
      return new FragmentTabHoroscopeBinding((LinearLayout) rootView, pbProgress, textDate,
          textHoroscope, textTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
