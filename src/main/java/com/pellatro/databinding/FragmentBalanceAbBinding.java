/*
 * Gives typed access to the fragment_balance_ab layout: a LinearLayout root with three ImageViews,
 * an inner LinearLayout, three TextViews and a RecyclerView. Either inflate overload produces the
 * view tree and hands it to bind, which looks up the eight children by ID in declaration order.
 * bind either returns a holder whose fields are all non-null or throws a NullPointerException
 * naming the first ID it could not resolve, so callers never receive a partly filled binding.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellatro.R;

public final class FragmentBalanceAbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGooglePlay;

    @NonNull
    public final ImageView ivPci;

    @NonNull
    public final ImageView ivSsl;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final TextView myBalance;

    /**
     * Only the RecyclerView reference is held; this class sets no adapter or layout manager, so
     * the caller must supply them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSafePayment;

    @NonNull
    public final TextView tvTransactionHistory;

    private FragmentBalanceAbBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGooglePlay,
            @NonNull ImageView ivPci, @NonNull ImageView ivSsl, @NonNull LinearLayout llHistory,
            @NonNull TextView myBalance, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvSafePayment, @NonNull TextView tvTransactionHistory) {
        this.rootView = rootView;
        this.ivGooglePlay = ivGooglePlay;
        this.ivPci = ivPci;
        this.ivSsl = ivSsl;
        this.llHistory = llHistory;
        this.myBalance = myBalance;
        this.recyclerView = recyclerView;
        this.tvSafePayment = tvSafePayment;
        this.tvTransactionHistory = tvTransactionHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceAbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation; attaching happens below,
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_balance_ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceAbBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the single error path with break
        // instead of repeating the throw eight times; id is updated before each lookup so that
        // path knows which one failed.
        missingId: {
            id = R.id.iv_google_play;
            ImageView ivGooglePlay = (ImageView) rootView.findViewById(id);
            if (ivGooglePlay == null) {
                break missingId;
            }

            id = R.id.iv_pci;
            ImageView ivPci = (ImageView) rootView.findViewById(id);
            if (ivPci == null) {
                break missingId;
            }

            id = R.id.iv_ssl;
            ImageView ivSsl = (ImageView) rootView.findViewById(id);
            if (ivSsl == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = (LinearLayout) rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            // my_balance and recycler_view are resolved by the same R.id constants in
            // FragmentLowBalanceAbBinding, so renaming either ID affects both bindings.
            id = R.id.my_balance;
            TextView myBalance = (TextView) rootView.findViewById(id);
            if (myBalance == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_safe_payment;
            TextView tvSafePayment = (TextView) rootView.findViewById(id);
            if (tvSafePayment == null) {
                break missingId;
            }

            id = R.id.tv_transaction_history;
            TextView tvTransactionHistory = (TextView) rootView.findViewById(id);
            if (tvTransactionHistory == null) {
                break missingId;
            }

            // The root cast comes last, after all lookups, so a wrong root type surfaces as
            // ClassCastException only when every child was found.
            return new FragmentBalanceAbBinding((LinearLayout) rootView, ivGooglePlay, ivPci, ivSsl,
                    llHistory, myBalance, recyclerView, tvSafePayment, tvTransactionHistory);
        }
        // id is the ID of the first failed lookup; getResourceName maps it to a package:type/entry
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
