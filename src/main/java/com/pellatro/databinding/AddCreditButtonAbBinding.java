/*
 * Holds typed references into the add_credit_button_ab layout: a ConstraintLayout root, an inner
 * ConstraintLayout, an ImageView, a Guideline and five TextViews. Inflation goes through inflate,
 * which finishes in bind. bind resolves each child by ID and either returns a fully populated
 * holder or throws, naming the first ID it could not find. The root is exposed twice, through
 * getRoot and as addCredit, and both refer to the same view object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class AddCreditButtonAbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root here rather than looking it up, so
     * changes through either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout addCredit;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView delimiter;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView tvAddCredit;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBestValue;

    @NonNull
    public final TextView tvBonusBadge;

    @NonNull
    public final TextView tvMostPopular;

    private AddCreditButtonAbBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addCredit, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView delimiter, @NonNull Guideline guideline,
            @NonNull TextView tvAddCredit, @NonNull TextView tvAmount, @NonNull TextView tvBestValue,
            @NonNull TextView tvBonusBadge, @NonNull TextView tvMostPopular) {
        this.rootView = rootView;
        this.addCredit = addCredit;
        this.contentLayout = contentLayout;
        this.delimiter = delimiter;
        this.guideline = guideline;
        this.tvAddCredit = tvAddCredit;
        this.tvAmount = tvAmount;
        this.tvBestValue = tvBestValue;
        this.tvBonusBadge = tvBonusBadge;
        this.tvMostPopular = tvMostPopular;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCreditButtonAbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCreditButtonAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by a manual addView; attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.add_credit_button_ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCreditButtonAbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException instead of the NullPointerException below; no ID check is
            // needed because it is the view passed in.
            ConstraintLayout addCredit = (ConstraintLayout) rootView;

            // Eight lookups follow in a fixed order, each overwriting id first; the first null one
            // breaks out. With contentLayout present but delimiter absent, the message names
            // delimiter and the remaining six are never searched.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.delimiter;
            ImageView delimiter = (ImageView) rootView.findViewById(id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tv_add_credit;
            TextView tvAddCredit = (TextView) rootView.findViewById(id);
            if (tvAddCredit == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_best_value;
            TextView tvBestValue = (TextView) rootView.findViewById(id);
            if (tvBestValue == null) {
                break missingId;
            }

            id = R.id.tv_bonus_badge;
            TextView tvBonusBadge = (TextView) rootView.findViewById(id);
            if (tvBonusBadge == null) {
                break missingId;
            }

            id = R.id.tv_most_popular;
            TextView tvMostPopular = (TextView) rootView.findViewById(id);
            if (tvMostPopular == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what lets every field
            // carry @NonNull.
            return new AddCreditButtonAbBinding((ConstraintLayout) rootView, addCredit, contentLayout,
                    delimiter, guideline, tvAddCredit, tvAmount, tvBestValue, tvBonusBadge,
                    tvMostPopular);
        }
        // id still holds the ID whose lookup failed; getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
