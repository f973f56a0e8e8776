/*
 * Binds the add_credit_button_short_ab layout, whose LinearLayout root is itself the addCredit
 * view, to two TextViews found by ID. Both inflate overloads build the view tree and pass it to
 * bind. bind fills every field or throws for the first absent ID.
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

import com.pellatro.R;

public final class AddCreditButtonShortAbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addCredit;

    @NonNull
    public final TextView tvAddCredit;

    @NonNull
    public final TextView tvAmount;

    private AddCreditButtonShortAbBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addCredit, @NonNull TextView tvAddCredit,
            @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.addCredit = addCredit;
        this.tvAddCredit = tvAddCredit;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCreditButtonShortAbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCreditButtonShortAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.add_credit_button_short_ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCreditButtonShortAbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // addCredit is the root itself, so it needs no lookup and no null check; getRoot and
            // addCredit return the same instance. A root that is not a LinearLayout throws
            // ClassCastException here, before any lookup.
            LinearLayout addCredit = (LinearLayout) rootView;

            // tv_add_credit is checked before tv_amount, so if both are absent the exception names
            // tv_add_credit.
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

            return new AddCreditButtonShortAbBinding((LinearLayout) rootView, addCredit,
                    tvAddCredit, tvAmount);
        }
        // id holds the ID of the failed lookup, turned by getResourceName into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
