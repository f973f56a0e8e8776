package com.pellatro.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;

/**
 * A row of the advisors list holding the categories' own list.
 */
public class CategoryListHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public CategoryListHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }
}
