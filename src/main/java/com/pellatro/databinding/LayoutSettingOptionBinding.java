/*
 * Binds the layout_setting_option layout, giving typed access to a LinearLayout stored as
 * settingOption and to its title and subtitle TextViews. bind looks up the three ids under the
 * given root in the order setting_option, subtitle_option, title_option. It builds the final
 * holder only when all three are found, and otherwise throws a NullPointerException naming the
 * first one missing. inflate inflates the layout, adds it to a parent if asked, and then delegates
 * to bind.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class LayoutSettingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.setting_option among the views below the root, not by casting the root, so it is
   * a separate view from getRoot().
   */
  @NonNull
  public final LinearLayout settingOption;

  @NonNull
  public final TextView subtitleOption;

  @NonNull
  public final TextView titleOption;

  private LayoutSettingOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingOption, @NonNull TextView subtitleOption,
      @NonNull TextView titleOption) {
    this.rootView = rootView;
    this.settingOption = settingOption;
    this.subtitleOption = subtitleOption;
    this.titleOption = titleOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, if asked for, happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.setting_option;
      LinearLayout settingOption = ViewBindings.findChildViewById(rootView, id);
      if (settingOption == null) {
        break missingId;
      }

      id = R.id.subtitle_option;
      TextView subtitleOption = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOption == null) {
        break missingId;
      }

      id = R.id.title_option;
      TextView titleOption = ViewBindings.findChildViewById(rootView, id);
      if (titleOption == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a wrong root type surfaces as
      // ClassCastException only when every id is present.
      return new LayoutSettingOptionBinding((LinearLayout) rootView, settingOption, subtitleOption,
          titleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
