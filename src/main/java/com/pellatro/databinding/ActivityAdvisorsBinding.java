/*
 * Wraps the inflated activity_advisors layout, holding its LinearLayout root and the FrameLayout
 * with ID holder_fragment so callers reach both without repeated lookups. Callers either inflate
 * the layout with an inflate overload, which ends in bind, or pass an already inflated view
 * straight to bind.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class ActivityAdvisorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout holderFragment;

    private ActivityAdvisorsBinding(@NonNull LinearLayout rootView,
                                    @NonNull FrameLayout holderFragment) {
        this.rootView = rootView;
        this.holderFragment = holderFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdvisorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters suited to it, but
        // attaching is done in the next step; with attachToParent true, a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_advisors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdvisorsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.holder_fragment;
            FrameLayout holderFragment = (FrameLayout) rootView.findViewById(id);
            if (holderFragment == null) {
                break missingId;
            }

            return new ActivityAdvisorsBinding((LinearLayout) rootView, holderFragment);
        }
        // Only reached when the lookup returned null; id still holds that ID, so getResourceName
        // turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
