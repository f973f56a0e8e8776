/*
 * Holds typed references to the home screen layout's ConstraintLayout root and five of its
 * children: a shimmer container, two image views, an advisor RecyclerView and a
 * CustomSwipeRefreshLayout. Inflating goes through bind, which finds each child by id and throws
 * naming the first one missing. Only after all are found does it call the private constructor, so
 * no field of a returned instance is null.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pellatro.R;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout flShimmer;

    @NonNull
    public final AppCompatImageView ivCouponApplied;

    @NonNull
    public final AppCompatImageView ivTopBanner;

    @NonNull
    public final RecyclerView rvAdvisors;

    @NonNull
    public final CustomSwipeRefreshLayout srlRefreshLayout;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout flShimmer, @NonNull AppCompatImageView ivCouponApplied,
            @NonNull AppCompatImageView ivTopBanner, @NonNull RecyclerView rvAdvisors,
            @NonNull CustomSwipeRefreshLayout srlRefreshLayout) {
        this.rootView = rootView;
        this.flShimmer = flShimmer;
        this.ivCouponApplied = ivCouponApplied;
        this.ivTopBanner = ivTopBanner;
        this.rvAdvisors = rvAdvisors;
        this.srlRefreshLayout = srlRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attach false; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's root, which bind
        // expects; the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Needs a non-null parent when true, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means a break leaves it holding the first id, in field
        // order, whose view was not found. For example, with flShimmer present and ivTopBanner
        // absent, id ends as R.id.ivTopBanner.
        missingId: {
            id = R.id.flShimmer;
            ShimmerFrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
            if (flShimmer == null) {
                break missingId;
            }

            id = R.id.ivCouponApplied;
            AppCompatImageView ivCouponApplied = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponApplied == null) {
                break missingId;
            }

            id = R.id.ivTopBanner;
            AppCompatImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBanner == null) {
                break missingId;
            }

            id = R.id.rvAdvisors;
            RecyclerView rvAdvisors = ViewBindings.findChildViewById(rootView, id);
            if (rvAdvisors == null) {
                break missingId;
            }

            id = R.id.srlRefreshLayout;
            CustomSwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlRefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not the ConstraintLayout root of
            // this layout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, flShimmer, ivCouponApplied,
                    ivTopBanner, rvAdvisors, srlRefreshLayout);
        }
        // Reports the full resource name of the missing id, e.g. "com.pellatro:id/rvAdvisors".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
