/*
 * Binds a layout whose single view, a RecyclerView, is both the root and the zodiac list. bind
 * does no child lookups and only casts the root, so both fields end up referring to the same
 * object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class FragmentSettingsZodiacListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listZodiacSign;

  private FragmentSettingsZodiacListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listZodiacSign) {
    this.rootView = rootView;
    this.listZodiacSign = listZodiacSign;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsZodiacListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsZodiacListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_zodiac_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsZodiacListBinding bind(@NonNull View rootView) {
    // Explicit null check, because this bind never calls into the view before casting and would
    // otherwise accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view itself, so a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView listZodiacSign = (RecyclerView) rootView;

    return new FragmentSettingsZodiacListBinding((RecyclerView) rootView, listZodiacSign);
  }
}
