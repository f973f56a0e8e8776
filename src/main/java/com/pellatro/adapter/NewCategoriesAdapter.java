package com.pellatro.adapter;

import com.pellatro.socket.model.Category;

import java.util.List;

/**
 * The categories' tiles of the list's first row (a two-column grid), with their listener.
 */
public class NewCategoriesAdapter extends CategoriesAdapter {

    public NewCategoriesAdapter(List<Category> categories, OnCategoryClickListener listener) {
        super(categories);
        setListener(listener);
    }
}
