/*
 * Flattens the categories into one row list, with each category followed directly by its
 * subcategories. Every row is shown with a mark when its name is in the shared selected list. A
 * tap toggles that name in the caller's list, redraws the row and sends the listener the marked
 * names in row order with duplicates dropped. Rows are matched by name, so two rows with the same
 * name are marked together.
 */
package com.pellatro.fragment.dashboard.all_specialities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories with their subcategories in one list; a tap marks or unmarks a name and reports
 * all marked names, in list order.
 */
public class AllSpecialitiesAdapter extends RecyclerView.Adapter<AllSpecialitiesAdapter.ViewHolder> {

    public interface OnSubSpecialityClickListener {
        void onSubSpecialityClick(List<String> selectedIds);
    }

    /**
     * Flat row list built once in the constructor; adapter positions index into it.
     */
    private final List<Category> rows = new ArrayList<>();
    /**
     * The caller's own list of names, changed in place on every tap.
     */
    private final List<String> selected;
    private final OnSubSpecialityClickListener listener;

    public AllSpecialitiesAdapter(List<Category> categories, List<String> selected, OnSubSpecialityClickListener listener) {
        for (Category category : categories) {
            rows.add(category);
            // Only one level is flattened, and a category with a null sublist adds just itself.
            if (category.getSublist() != null) rows.addAll(category.getSublist());
        }
        this.selected = selected;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subspeciality, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = rows.get(position).getName();
        holder.nameText.setText(name);
        holder.selectedImage.setVisibility(selected.contains(name) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the name was not marked, and the name is then added, so
            // one call toggles it.
            if (!selected.remove(name)) selected.add(name);
            // Uses the holder's current position, since the position captured at bind time can be
            // stale.
            notifyItemChanged(holder.getAdapterPosition());
            List<String> names = new ArrayList<>();
            // The report is rebuilt by walking the rows, so its order follows the list, not the
            // order of taps. For example, marking C and then A reports [A, C] when A's row comes
            // first. Marked names that match no row are left out.
            for (Category row : rows) {
                if (selected.contains(row.getName()) && !names.contains(row.getName())) names.add(row.getName());
            }
            listener.onSubSpecialityClick(names);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView selectedImage;
        final TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            selectedImage = itemView.findViewById(R.id.image_selected);
            nameText = itemView.findViewById(R.id.text_name);
        }
    }
}
