/*
 * Shows purchasable credit packages and a custom amount row in a RecyclerView, highlights one
 * selected row and forwards choices to the screen. The screen supplies the package list with
 * setItems, store price data with setSkuData and the checked custom amount with setCustomResult;
 * onBindViewHolder reads all three to pick colors, badges and price text for each row type. The
 * package view holders keep a weak reference to the adapter and report taps with their current
 * adapter position through onClickedCredit. That method notifies the screen and moves
 * selectedPosition, redrawing the old and new rows. Typing in the custom row goes through
 * onCustomAmountEntered, which selects that row first and then passes the text on.
 */
package com.pellatro.ui.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.pellatro.R;
import com.pellatro.databinding.CreditItemCustomBinding;
import com.pellatro.listeners.ItemAddCreditListener;
import com.pellatro.listeners.OnAddCreditPressed;
import com.pellatro.model.AddCreditItem;
import com.pellatro.model.PaymentBonus;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.ui.views.AddCreditButtonShort;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

/**
 * Credit package list with three row types: 0 is a short card for positions 0 and 1, 1 is a full
 * card for every later position, and 2 is used for every row when testingLayout is set. Row clicks
 * go to this adapter through ItemAddCreditListener, and the adapter forwards them to
 * OnAddCreditPressed. After the packages, type 3 is the custom amount row.
 */
public class AddCreditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemAddCreditListener {

    /**
     * Held weakly so the adapter does not keep the screen alive; once it is collected, taps and
     * typed amounts are ignored.
     */
    private final WeakReference<OnAddCreditPressed> pressedListener;
    private List<AddCreditItem> items;
    /**
     * Checked in onClickedCredit and onCustomAmountEntered; while false, taps neither reach the
     * listener nor move the selection.
     */
    private boolean selectable = true;
    /**
     * When set, rows show only "$" plus the price in addCreditText and hide amountText; otherwise
     * addCreditText shows the bare price and amountText the formatted store price.
     */
    private boolean compactPrice = false;
    /**
     * Starts at 2, which in the standard layout is the first full card and the row marked most
     * popular, so a package is highlighted before any tap; in the testing layout taps never change
     * it.
     */
    private int selectedPosition = 2;

    /**
     * Makes every package row type 2 and keeps taps from moving the selection.
     */
    private boolean testingLayout;
    private boolean useAltLayout;

    /**
     * Store price details, matched to rows through skuIds, which is indexed by adapter position;
     * both stay null until setSkuData runs.
     */
    private List<SkuDetails> skuDetails;
    private String[] skuIds;

    /** The custom amount row's check: the minutes it pays for, or why it can't be paid. */
    private String customMinutes;
    private String customError;


    AddCreditAdapter(Context context, OnAddCreditPressed listener, boolean useAltLayout, boolean abTestLayout, boolean compactPrice) {
        pressedListener = new WeakReference<>(listener);
        this.useAltLayout = useAltLayout;
        this.testingLayout = abTestLayout;
        this.compactPrice = compactPrice;
    }

    /**
     * Returns the store's original price when skuIds[position] matches a loaded SkuDetails, else
     * "$" plus the item's own price. Any exception in the lookup, such as skuDetails still being
     * null or position past the end of skuIds, is caught and the fallback text is kept.
     */
    private String getDisplayPrice(int position) {
        String priceText = "$" + items.get(position).getPrice();
        try {
            // The loop does not stop at a match, so if several entries share the sku the last one
            // wins.
            for (SkuDetails skuDetail : skuDetails) {
                if (skuIds[position].equals(skuDetail.getSku())) {
                    priceText = skuDetail.getOriginalPrice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceText;
    }

    /**
     * Rebinds every row, including the custom row, whose position moves with the list size.
     */
    void setItems(List<AddCreditItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    void attachContext(Context context) {

    }


    @Override
    public int getItemCount() {
        // items is null until setItems runs, so it must be called before the list is laid out.
        // The custom amount row follows the packages.
        return items.size() + 1;
    }

    /**
     * Example with five packages: positions 0 and 1 give 0, positions 2 to 4 give 1, and position
     * 5, the custom row, gives 3. With testingLayout, positions 0 to 4 give 2 while 5 still gives
     * 3, because the custom row check comes first.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 3;
        }
        if (testingLayout) {
            return 2;
        }
        if (position == 0 || position == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The custom row is matched by holder class before items.get runs, since its position
        // equals items.size() and would be out of range.
        if (holder instanceof CustomViewHolder) {
            CreditItemCustomBinding custom = ((CustomViewHolder) holder).binding;
            // Purple marks the selected row and white every other; one of the two is always set,
            // so a recycled holder does not keep an old highlight.
            custom.addCredit.setBackground(custom.addCredit.getContext().getDrawable(position == selectedPosition
                    ? R.drawable.background_rounded_rectangle_purple_12dp : R.drawable.background_rounded_rectangle_white_12dp));
            custom.tvMinutes.setText(customMinutes);
            custom.tvError.setText(customError);
            return;
        }
        AddCreditItem addCreditItem = items.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0 -> {
                ShortViewHolder cachedHolder = (ShortViewHolder) holder;
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) cachedHolder.addCreditLayout.getLayoutParams();
                if (position == selectedPosition) {
                    cachedHolder.addCreditLayout.setBackground(cachedHolder.addCreditLayout.getContext().getDrawable(R.drawable.background_rounded_rectangle_purple_12dp));
                }
                else {
                    cachedHolder.addCreditLayout.setBackground(cachedHolder.addCreditLayout.getContext().getDrawable(R.drawable.background_rounded_rectangle_white_12dp));
                    cachedHolder.addCreditText.setTextColor(cachedHolder.addCreditText.getContext().getColor(R.color.black));
                    // amountText is hidden in compact mode, so its color is only set when it will
                    // be shown.
                    if (!compactPrice) {
                        cachedHolder.amountText.setTextColor(cachedHolder.amountText.getContext().getColor(R.color.mountain_mist));
                    }
                }
                cachedHolder.addCreditLayout.setLayoutParams(params);
                if (!compactPrice) {
                    cachedHolder.amountText.setVisibility(View.VISIBLE);
                    cachedHolder.addCreditText.setText(addCreditItem.getPrice() + "");
                    cachedHolder.amountText.setText(cachedHolder.amountText.getContext().getString(R.string.holder_price, getDisplayPrice(position)));
                } else {
                    cachedHolder.addCreditText.setText("$" + addCreditItem.getPrice());
                    cachedHolder.amountText.setVisibility(View.GONE);
                }
            }
            case 1 -> {
                PaymentViewHolder cachedHolder = (PaymentViewHolder) holder;
                PaymentBonus paymentBonus = addCreditItem.getPaymentBonus();
                // The most popular label follows the fixed position 2, not the selection or the
                // item data; it is set both ways because holders are recycled.
                if (position == 2) {
                    cachedHolder.mostPopularText.setVisibility(View.VISIBLE);
                }
                else {
                    cachedHolder.mostPopularText.setVisibility(View.GONE);
                }
                if (position == selectedPosition) {
                    cachedHolder.contentLayout.setBackground(cachedHolder.contentLayout.getContext().getDrawable(R.drawable.background_rounded_rectangle_purple_12dp));
                    // Amethyst text is applied only when dark mode is off.
                    if (!SharedPreferenceHelper.getPrefDarkModeEnabled(cachedHolder.addCreditText.getContext())) {
                        cachedHolder.addCreditText.setTextColor(cachedHolder.addCreditText.getContext().getColor(R.color.amethyst));
                    }
                    // A best value bonus keeps its orange price whether or not the row is
                    // selected, except in compact mode, where amountText is hidden.
                    if (paymentBonus != null && paymentBonus.isBestValue() && !compactPrice) {
                        cachedHolder.amountText.setTextColor(cachedHolder.amountText.getContext().getColor(R.color.orange_rating_review));
                    } else {
                        if (!SharedPreferenceHelper.getPrefDarkModeEnabled(cachedHolder.amountText.getContext())) {
                            cachedHolder.amountText.setTextColor(cachedHolder.amountText.getContext().getColor(R.color.amethyst));
                        }
                    }
                }
                else {
                    cachedHolder.contentLayout.setBackground(cachedHolder.contentLayout.getContext().getDrawable(R.drawable.background_rounded_rectangle_white_12dp));
                    cachedHolder.addCreditText.setTextColor(cachedHolder.addCreditText.getContext().getColor(R.color.black));
                    if (paymentBonus != null && paymentBonus.isBestValue() && !compactPrice) {
                        cachedHolder.amountText.setTextColor(cachedHolder.amountText.getContext().getColor(R.color.orange_rating_review));
                    } else {
                        cachedHolder.amountText.setTextColor(cachedHolder.amountText.getContext().getColor(R.color.mountain_mist));
                    }
                }
                // Bonus rows show the divider, the badge filled from plus_5_bonus with getBonus(),
                // and the best value label when isBestValue(); rows without a bonus hide all
                // three.
                if (paymentBonus != null) {
                    cachedHolder.delimiter.setVisibility(View.VISIBLE);
                    cachedHolder.bonusBadge.setVisibility(View.VISIBLE);
                    cachedHolder.bestValueText.setVisibility(paymentBonus.isBestValue() ? View.VISIBLE : View.GONE);
                    cachedHolder.bonusBadge.setText(cachedHolder.bonusBadge.getContext().getString(R.string.plus_5_bonus, paymentBonus.getBonus()));
                } else {
                    cachedHolder.delimiter.setVisibility(View.GONE);
                    cachedHolder.bonusBadge.setVisibility(View.GONE);
                    cachedHolder.bestValueText.setVisibility(View.GONE);
                }
                if (!compactPrice) {
                    cachedHolder.amountText.setVisibility(View.VISIBLE);
                    cachedHolder.addCreditText.setText(addCreditItem.getPrice() + "");
                    cachedHolder.amountText.setText(cachedHolder.amountText.getContext().getString(R.string.holder_price, getDisplayPrice(position)));
                } else {
                    cachedHolder.amountText.setVisibility(View.GONE);
                    cachedHolder.addCreditText.setText("$" + addCreditItem.getPrice());
                }
            }
            // Testing layout row: add_credit_formatted with the item price as the title,
            // getDisplayPrice as the amount and the badge from get_5_bonus; no selection styling
            // is applied here.
            case 2 -> {
                PaymentViewHolder cachedHolder = (PaymentViewHolder) holder;
                PaymentBonus paymentBonus = addCreditItem.getPaymentBonus();
                if (paymentBonus != null) {
                    cachedHolder.addCreditText.setText(cachedHolder.addCreditText.getContext().getString(R.string.add_credit_formatted, addCreditItem.getPrice()));
                    cachedHolder.amountText.setText(getDisplayPrice(position));
                    cachedHolder.bonusBadge.setVisibility(View.VISIBLE);
                    cachedHolder.bestValueText.setVisibility(paymentBonus.isBestValue() ? View.VISIBLE : View.GONE);
                    cachedHolder.bonusBadge.setText(cachedHolder.bonusBadge.getContext().getString(R.string.get_5_bonus, paymentBonus.getBonus()));
                } else {
                    cachedHolder.addCreditText.setText(cachedHolder.addCreditText.getContext().getString(R.string.add_credit_formatted, addCreditItem.getPrice()));
                    cachedHolder.amountText.setText(getDisplayPrice(position));
                    cachedHolder.bonusBadge.setVisibility(View.GONE);
                    cachedHolder.bestValueText.setVisibility(View.GONE);
                }
            }
            default -> {
                String message = "Not supported type: " + viewType;
            }
        }
    }

    /**
     * Stores the data for later binds without notifying, so rows already on screen keep their old
     * price text until they are rebound.
     */
    void setSkuData(List<SkuDetails> skuDetails, String[] skuIds) {
        String skuText = skuDetails + "\n" + skuIds;
        this.skuDetails = skuDetails;
        this.skuIds = skuIds;
    }

    /** The check of the custom amount: its minutes, or why it can't be paid (null clears each). */
    void setCustomResult(String minutes, String error) {
        customMinutes = minutes;
        customError = error;
        // Only the custom row, at index items.size(), is redrawn.
        notifyItemChanged(items.size());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Types 1 and 2 share PaymentViewHolder, which looks up its fields by the same ids in
        // either layout.
        switch (viewType) {
            case 0 -> {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.add_credit_button_short_ab, parent, false);
                viewHolder = new ShortViewHolder(view, this);
            }
            case 1 -> {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.add_credit_button_ab, parent, false);
                viewHolder = new PaymentViewHolder(view, this);
            }
            case 2 -> {
                view = LayoutInflater.from(context).inflate(R.layout.item_add_credit_testing, parent, false);
                viewHolder = new PaymentViewHolder(view, this);
            }
            // The custom row is built from its generated view binding and gets the adapter itself,
            // not a weak reference, for its text watcher.
            case 3 -> viewHolder = new CustomViewHolder(CreditItemCustomBinding.inflate(LayoutInflater.from(context), parent, false), this);
            default -> {
                String error = "Not processed view type " + viewType;
            }
        }
        return viewHolder;
    }

    @Override
    public void onClickedCredit(int pos) {
        if (pressedListener.get() != null && selectable) {
            // Only the standard layout tracks selection: the screen hears the tap first, then the
            // old and new rows are redrawn so the highlight moves. In testing mode the tap is only
            // forwarded.
            if (!testingLayout) {
                pressedListener.get().onAddCreditPressed(pos);
                // Example: with the selection at 2, a tap on row 4 redraws rows 2 and 4.
                int oldPosition = selectedPosition;
                selectedPosition = pos;
                notifyItemChanged(oldPosition);
                notifyItemChanged(pos);
            }
            else  {
                pressedListener.get().onAddCreditPressed(pos);
            }
        }
    }

    /** Typing in the custom amount row picks it, and the screen checks the amount. */
    private void onCustomAmountEntered(int pos, String amount) {
        // Selecting first means the screen hears the custom row as pressed before it gets the
        // amount; in testing mode selectedPosition never changes, so this runs on every edit.
        if (selectedPosition != pos) {
            onClickedCredit(pos);
        }
        if (pressedListener.get() != null && selectable) {
            pressedListener.get().onCustomAmountEntered(amount);
        }
    }

    /**
     * Package card holder for types 1 and 2; a tap anywhere on the row reports its position.
     */
    private static class PaymentViewHolder extends RecyclerView.ViewHolder {

        private final WeakReference<ItemAddCreditListener> listener;
        private final TextView addCreditText;
        private final TextView amountText;
        private final TextView bonusBadge;
        private final TextView bestValueText;
        private final TextView mostPopularText;
        private final ImageView delimiter;
        private final ConstraintLayout contentLayout;
        private final ConstraintLayout addCreditLayout;

        PaymentViewHolder(View v, ItemAddCreditListener listener) {
            super(v);
            // Once the adapter is collected, taps from this holder are dropped.
            this.listener = new WeakReference<>(listener);
            amountText = v.findViewById(R.id.tv_amount);
            addCreditText = v.findViewById(R.id.tv_add_credit);
            addCreditLayout = v.findViewById(R.id.add_credit);
            bonusBadge = v.findViewById(R.id.tv_bonus_badge);
            bestValueText = v.findViewById(R.id.tv_best_value);
            delimiter = v.findViewById(R.id.delimiter);
            contentLayout = v.findViewById(R.id.contentLayout);
            mostPopularText = v.findViewById(R.id.tv_most_popular);
            v.setOnClickListener(this::notifyClick);
        }

        private void notifyClick(View v) {
            // getAdapterPosition is NO_POSITION while the row is being removed or before layout,
            // and such taps are dropped rather than passed on.
            int position = getAdapterPosition();
            if (listener.get() != null && position != RecyclerView.NO_POSITION) {
                listener.get().onClickedCredit(position);
            }
        }
    }

    /**
     * Short card holder for type 0; it hears taps on the whole row and also clicks reported
     * through AddCreditButtonShortClickListener.
     */
    private static class ShortViewHolder extends RecyclerView.ViewHolder
            implements AddCreditButtonShort.AddCreditButtonShortClickListener {

        private final WeakReference<ItemAddCreditListener> listener;
        private final TextView amountText;
        private final TextView addCreditText;
        private final TextView bonusBadge;
        private final TextView bestValueText;
        private final LinearLayout addCreditLayout;

        ShortViewHolder(View v, ItemAddCreditListener listener) {
            super(v);
            this.listener = new WeakReference<>(listener);
            amountText = v.findViewById(R.id.tv_amount);
            addCreditText = v.findViewById(R.id.tv_add_credit);
            addCreditLayout = v.findViewById(R.id.add_credit);
            bonusBadge = v.findViewById(R.id.tv_bonus_badge);
            bestValueText = v.findViewById(R.id.tv_best_value);
            v.setOnClickListener(this::notifyClick);
        }

        private void notifyClick(View v) {
            int position = getAdapterPosition();
            if (listener.get() != null && position != RecyclerView.NO_POSITION) {
                listener.get().onClickedCredit(position);
            }
        }

        /**
         * Reacts only to a view with id button_short, then reports the row position the same way
         * notifyClick does.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            int position = getAdapterPosition();
            if (viewId == R.id.button_short && listener.get() != null && position != RecyclerView.NO_POSITION) {
                listener.get().onClickedCredit(position);
            }
        }
    }

    /** Type 3, the custom amount row (credit_item_custom) after the packages. */
    private static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final CreditItemCustomBinding binding;

        CustomViewHolder(CreditItemCustomBinding binding, AddCreditAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs after every text change in etPrice; the Kotlin callback has to return Unit,
            // hence Unit.INSTANCE.
            TextViewKt.doAfterTextChanged(binding.etPrice, text -> {
                // Skips edits while the row has no adapter position, such as during removal.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.onCustomAmountEntered(getAdapterPosition(), String.valueOf(text));
                }
                return Unit.INSTANCE;
            });
        }
    }
}
