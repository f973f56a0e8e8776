/*
 * Binds the activity_photo layout, whose root is a FrameLayout, to typed references for an
 * ImageView, a ProgressBar and a TextView. The inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, then delegate to bind. bind resolves all three
 * views by ID in one pass and builds a holder whose fields are final and non-null.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class ActivityPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvCancel;

    private ActivityPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
            @NonNull ProgressBar progress, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.progress = progress;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no layout parameters derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so attachToParent true needs a non-null parent
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and id is reassigned before each one, so a break leaves id
        // naming the first absent view; if both progress and tv_cancel are absent, only progress
        // is reported.
        missingId: {
            id = R.id.iv_photo;
            ImageView ivPhoto = (ImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here, and only after all three lookups succeeded.
            return new ActivityPhotoBinding((FrameLayout) rootView, ivPhoto, progress, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
