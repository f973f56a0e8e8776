package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;

/**
 * A product the advisor offered, on the advisor's own side.
 */
public class ExpertProductHolder extends UserProductHolder {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_product_expert;

    public ExpertProductHolder(View view) {
        super(view);
    }
}
