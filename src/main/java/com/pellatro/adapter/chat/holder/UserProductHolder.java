/*
 * Binds a product offer: the message text as its name, the price and the icon. ExpertProductHolder
 * reuses it with another layout.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.ImageLoader;

import java.util.Locale;

/**
 * A product (a reading service) the advisor offered the user in the chat, with its price.
 */
public class UserProductHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_product_user;

    private final ImageView icon;
    private final TextView name;
    private final TextView price;

    public UserProductHolder(View view) {
        super(view);
        // ExpertProductHolder's layout is passed through this constructor, so it must hold these
        // same ids.
        icon = view.findViewById(R.id.iv_product);
        name = view.findViewById(R.id.tv_product_name);
        price = view.findViewById(R.id.tv_product_price);
    }

    @Override
    public void bind(HistoryMessage model) {
        name.setText(model.getMessage());
        // The price is formatted with Locale.US so the decimal separator is always a dot. For
        // example, 4.5 becomes "$4.50". A null price leaves the field empty.
        price.setText(model.getPrice() != null ? String.format(Locale.US, "$%.2f", model.getPrice()) : "");
        ImageLoader.loadImage(icon, model.getIcon());
    }
}
