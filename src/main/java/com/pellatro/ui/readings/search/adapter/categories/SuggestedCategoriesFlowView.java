package com.pellatro.ui.readings.search.adapter.categories;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The suggested categories of the advisor search screen.
 */
public class SuggestedCategoriesFlowView extends LinearLayout {

    public SuggestedCategoriesFlowView(Context context) {
        super(context);
    }

    public SuggestedCategoriesFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
