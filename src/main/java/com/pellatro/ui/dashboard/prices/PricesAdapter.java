/*
 * Single-choice list of prices shown as radio rows. Prices are appended with add, and
 * mSelectedItem holds the checked position, with -1 meaning none. Binding checks only the row at
 * that position. Clicking a row or its radio button moves the selection and rebinds both the old
 * and new rows.
 */
package com.pellatro.ui.dashboard.prices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;

import java.util.ArrayList;
import java.util.List;

public class PricesAdapter extends RecyclerView.Adapter<PricesAdapter.ViewHolder> {

    /**
     * add only appends and sends no change notification, so rows added after the list is shown
     * need a separate notify call.
     */
    private List<Float> prices;

    /**
     * -1 means nothing is selected. The field is public, so callers can also write it directly.
     */
    public int mSelectedItem = -1;

    private Context context;

    public PricesAdapter(Context context) {
        this.context = context;
        this.prices = new ArrayList<>();
    }

    public void add(float price) {
        prices.add(price);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public int getSelectedItem(){
        return mSelectedItem;
    }

    /**
     * Precondition: a selection must exist, because with -1 the list lookup throws
     * IndexOutOfBoundsException.
     */
    public float getSelectedPrice() {
        return prices.get(mSelectedItem);
    }

    public void setSelectedItem(float price) {
        for (int i = 0; i < prices.size(); i++) {
            // The Float is unboxed and compared exactly, and the first match wins. With no match
            // the selection is left unchanged, and no rows are rebound here.
            if (prices.get(i) == price) {
                mSelectedItem = i;
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.radioButton.setChecked(position == mSelectedItem);
        holder.priceText.setText(context.getString(R.string.holder_expert_price_dialog, prices.get(position)));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RadioButton radioButton;
        private TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.radio_button);
            priceText = itemView.findViewById(R.id.text_price);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, clicking row 2 while row 0 is selected sets 2 and rebinds rows
                    // 2 and 0. Clicking the selected row rebinds that same row twice.
                    int previousItem = mSelectedItem;
                    mSelectedItem = getAdapterPosition();

                    notifyItemChanged(mSelectedItem);
                    notifyItemChanged(previousItem);
                }
            };

            itemView.setOnClickListener(listener);
            radioButton.setOnClickListener(listener);
        }
    }

}
