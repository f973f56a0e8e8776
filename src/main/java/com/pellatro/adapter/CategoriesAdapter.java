/*
 * Shows the advisor categories as tiles in a RecyclerView. onCreateViewHolder inflates one
 * ItemCategoryBinding per holder, and onBindViewHolder writes the category's name plus a click
 * handler that passes the category to the listener given through setListener. The constructor
 * keeps the caller's list as it is, and this class never calls a notify method, so the caller must
 * announce any later change to that list itself.
 */
package com.pellatro.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.databinding.ItemCategoryBinding;
import com.pellatro.socket.model.Category;

import java.util.List;

/**
 * The advisor categories as tiles; a tap hands the category to the listener.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryHolder> {

    private final List<Category> categories;
    /**
     * May stay null, in which case taps do nothing. It is read when the tap happens, so a listener
     * set after binding still gets taps on rows that are already bound.
     */
    private OnCategoryClickListener listener;

    public CategoriesAdapter(List<Category> categories) {
        this.categories = categories;
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        // The position indexes straight into the held list, so the list must not shrink between
        // the adapter's last notify and this bind.
        Category category = categories.get(position);
        holder.binding.textName.setText(category.getName());
        // The lambda captures the category bound at this position. When a recycled holder is bound
        // again, the lambda is replaced with one for the new category.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onCategoryClick(category);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ItemCategoryBinding binding;

        CategoryHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }
}
