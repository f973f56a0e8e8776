/*
 * Wraps the item_zodiac_sign_horoscopes layout, whose only view is an ImageView root, so bind
 * performs no child lookups: it casts the root and exposes it both through getRoot and as
 * imageSign.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class ItemZodiacSignHoroscopesBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imageSign;

    private ItemZodiacSignHoroscopesBinding(@NonNull ImageView rootView, @NonNull ImageView imageSign) {
        this.rootView = rootView;
        this.imageSign = imageSign;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZodiacSignHoroscopesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZodiacSignHoroscopesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root matching layout params, and addView does the attaching so
        // bind receives the ImageView itself.
        View root = inflater.inflate(R.layout.item_zodiac_sign_horoscopes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZodiacSignHoroscopesBinding bind(@NonNull View rootView) {
        // With no lookups that could fail, null is the one input checked explicitly, and the
        // exception carries the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here; imageSign and rootView
        // end up as the same object.
        ImageView imageSign = (ImageView) rootView;

        return new ItemZodiacSignHoroscopesBinding((ImageView) rootView, imageSign);
    }
}
