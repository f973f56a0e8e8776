/*
 * Shows a list of FilterCategory entries as a vertical stack of plain TextViews, one per category,
 * and passes a tap on a row to the OnCategoryClickListener given with the list.
 */
package com.pellatro.ui.readings.search.adapter.categories;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellatro.model.FilterCategory;

import java.util.List;

/**
 * The suggested categories of the advisor search screen: one row each, a tap opens the category.
 */
public class SuggestedCategoriesFlowView extends LinearLayout {

    public interface OnCategoryClickListener {
        void onCategoryClick(FilterCategory category);
    }

    public SuggestedCategoriesFlowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SuggestedCategoriesFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCategories(List<FilterCategory> categories, OnCategoryClickListener listener) {
        // Clearing first means each call replaces the rows instead of appending, so calling again
        // leaves no duplicates, and an empty list leaves the view empty.
        removeAllViews();
        // 12dp converted to pixels for this screen's density, e.g. 36 px at a density of 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (FilterCategory category : categories) {
            TextView item = new TextView(getContext());
            item.setText(category.getName());
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> listener.onCategoryClick(category));
            addView(item);
        }
    }
}
