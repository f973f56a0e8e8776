/*
 * Binds a list of categories to rows that show each name, with a check image on the row whose name
 * equals the current category. A click makes that row's name current, rebinds every row so the
 * mark moves, and then reports the Category to the callback. setCategories and setCurrentCategory
 * must both be given non-null values before the list lays out, since getItemCount and
 * onBindViewHolder use them directly.
 */
package com.pellatro.fragment.dashboard.main_specialities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.Category;

import java.util.List;

public class SpecialitiesAdapter extends RecyclerView.Adapter<SpecialitiesAdapter.SpecialityViewHolder> {
    private List categories;
    private String currentCategory;
    private OnSpecialityClickListener callback;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public SpecialityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subspeciality, parent, false);
        SpecialityViewHolder vh = new SpecialityViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SpecialityViewHolder holder, int position) {
        final Category category = (Category) categories.get(position);
        holder.nameText.setText(category.getName());
        // Selection is matched by name, not by object, so rows with equal names are all marked;
        // INVISIBLE rather than GONE keeps the image's space in every row.
        holder.selectedImage.setVisibility(currentCategory.equals(category.getName()) ?
            View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentCategory(category.getName());
                // A full refresh is needed because the previously marked row, wherever it is in
                // the list, must hide its image.
                notifyDataSetChanged();
                if (callback != null) callback.onSpecialityClick(category);
            }
        });
    }

    public void setCallback(OnSpecialityClickListener callback) {
        this.callback = callback;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCurrentCategory(String currentCategory) {
        this.currentCategory = currentCategory;
    }

    public class SpecialityViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectedImage;
        private TextView nameText;

        public SpecialityViewHolder(View itemView) {
            super(itemView);
            selectedImage = (ImageView) itemView.findViewById(R.id.image_selected);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
        }
    }

    public interface OnSpecialityClickListener {
        void onSpecialityClick(Category category);
    }
}
