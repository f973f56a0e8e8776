/*
 * Binds the fragment_low_balance_ab layout, a LinearLayout root holding a Button, four TextViews
 * and a RecyclerView, to final typed fields. The inflate overloads create the tree, attach it if
 * asked and end in bind. bind resolves the six children by ID in a fixed order and builds the
 * holder only when all of them were found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class FragmentLowBalanceAbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buyer;

    @NonNull
    public final TextView myBalance;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddFunds;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvStopChat;

    private FragmentLowBalanceAbBinding(@NonNull LinearLayout rootView, @NonNull Button buyer,
            @NonNull TextView myBalance, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAddFunds, @NonNull TextView tvNote, @NonNull TextView tvStopChat) {
        this.rootView = rootView;
        this.buyer = buyer;
        this.myBalance = myBalance;
        this.recyclerView = recyclerView;
        this.tvAddFunds = tvAddFunds;
        this.tvNote = tvNote;
        this.tvStopChat = tvStopChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLowBalanceAbBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: null parent and no attaching, so the root gets no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLowBalanceAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand; attachToParent true requires a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_low_balance_ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLowBalanceAbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for the error: the first null lookup, starting with buyer, ends
            // the search, and its ID is the one reported.
            id = R.id.buyer;
            Button buyer = (Button) rootView.findViewById(id);
            if (buyer == null) {
                break missingId;
            }

            id = R.id.my_balance;
            TextView myBalance = (TextView) rootView.findViewById(id);
            if (myBalance == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants and returns the first match, so
            // if an ID appears twice the first view in traversal order is bound.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add_funds;
            TextView tvAddFunds = (TextView) rootView.findViewById(id);
            if (tvAddFunds == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = (TextView) rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_stop_chat;
            TextView tvStopChat = (TextView) rootView.findViewById(id);
            if (tvStopChat == null) {
                break missingId;
            }

            // Every lookup passed its null check, so the constructor's @NonNull parameters hold;
            // the root cast still throws ClassCastException if the layout root is not a
            // LinearLayout.
            return new FragmentLowBalanceAbBinding((LinearLayout) rootView, buyer, myBalance,
                    recyclerView, tvAddFunds, tvNote, tvStopChat);
        }
        // id holds the ID whose lookup returned null; getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
