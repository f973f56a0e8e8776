/*
 * Binds the layout_advisors_filter_price_range layout: a ConstraintLayout root holding a Material
 * RangeSlider and three AppCompatTextViews for minimum, average and maximum price. inflate builds
 * the tree and passes it to bind, which checks the four children in a fixed order. If one is
 * absent, bind throws with that ID's name before any binding is created. The binding only holds
 * references; setting slider values and label text is up to the code that uses it.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.pellatro.R;

public final class LayoutAdvisorsFilterPriceRangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final AppCompatTextView tvAvgPrice;

    @NonNull
    public final AppCompatTextView tvMaxPrice;

    @NonNull
    public final AppCompatTextView tvMinPrice;

    private LayoutAdvisorsFilterPriceRangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RangeSlider rangeSlider, @NonNull AppCompatTextView tvAvgPrice,
            @NonNull AppCompatTextView tvMaxPrice, @NonNull AppCompatTextView tvMinPrice) {
        this.rootView = rootView;
        this.rangeSlider = rangeSlider;
        this.tvAvgPrice = tvAvgPrice;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdvisorsFilterPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params, so the caller must supply them when
        // adding it anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdvisorsFilterPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to LayoutInflater only to shape layout params; attaching through
        // addView keeps the inflated root as the object passed to bind. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_advisors_filter_price_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdvisorsFilterPriceRangeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID before looking it up, so breaking out of the block leaves the
        // missing ID available for the exception below.
        missingId: {
            id = R.id.rangeSlider;
            // The slider is found under the ID rangeSlider. If that view is not a RangeSlider, the
            // implicit cast on this assignment throws ClassCastException instead of reaching the
            // missing-ID path.
            RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, R.id.rangeSlider);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.tvAvgPrice;
            AppCompatTextView tvAvgPrice = ViewBindings.findChildViewById(rootView, R.id.tvAvgPrice);
            if (tvAvgPrice == null) {
                break missingId;
            }

            id = R.id.tvMaxPrice;
            AppCompatTextView tvMaxPrice = ViewBindings.findChildViewById(rootView, R.id.tvMaxPrice);
            if (tvMaxPrice == null) {
                break missingId;
            }

            id = R.id.tvMinPrice;
            AppCompatTextView tvMinPrice = ViewBindings.findChildViewById(rootView, R.id.tvMinPrice);
            if (tvMinPrice == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found, so a
            // wrong root type surfaces as ClassCastException here.
            return new LayoutAdvisorsFilterPriceRangeBinding((ConstraintLayout) rootView, rangeSlider, tvAvgPrice,
                    tvMaxPrice, tvMinPrice);
        }
        // getResourceName converts the stored numeric ID into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
