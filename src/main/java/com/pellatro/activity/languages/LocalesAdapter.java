/*
 * RecyclerView adapter that shows locales by their English name, marks selected ones by showing an
 * image, and forwards row clicks to one listener. It keeps the full list in allLocales and the
 * visible rows in locales: search rebuilds locales from allLocales by name prefix, and clearSearch
 * copies everything back. Within this class, selectedLocales only grows, through selectByLocale
 * and setSelected, and callers read it through getSelected. setLocales and the selection methods
 * do not redraw, so callers call notifyDataSetChanged themselves.
 */
package com.pellatro.activity.languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.model.LocaleResponse;
import com.pellatro.model.history.AdditionalLocale;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class LocalesAdapter extends RecyclerView.Adapter<LocalesAdapter.LocaleViewHolder> {

    private OnLocaleClickListener callback;
    /**
     * Visible rows, possibly filtered; this is the adapter's own list and is changed only through
     * clear and addAll.
     */
    private List locales = new ArrayList();
    /**
     * The list last given to setLocales, held as that same object rather than a copy.
     */
    private List allLocales = new ArrayList();
    /**
     * Membership, and with it both the row image and the activity's duplicate check, rests on
     * LocaleResponse equality.
     */
    private Set selectedLocales = new ArraySet<>();

    @Override
    public void onBindViewHolder(LocaleViewHolder holder, int position) {
        LocaleResponse locale = (LocaleResponse) locales.get(position);

        boolean isSelected = isSelected(locale);

        LocaleViewHolder.getNameTextView(holder).setText(locale.getNameEn());
        // INVISIBLE rather than GONE keeps every row the same layout whether or not it is
        // selected.
        LocaleViewHolder.getSelectedImageView(holder).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

        // The listener is set on every bind, so a recycled row reports the locale it now shows.
        holder.itemView.setOnClickListener(v -> notifyLocaleClicked(locale, v));
    }

    @Override
    @NotNull
    public LocaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LocaleViewHolder(view);
    }

    private LocaleResponse findLocaleByCode(String targetLocale) {
        // Only the visible rows are searched, so while a filter is active a code outside it is not
        // found; the match ignores case, so "DE" finds code "de".
        for (LocaleResponse locale : (List<LocaleResponse>)locales) {
            if (locale.getCode().equalsIgnoreCase(targetLocale)){
                return locale;
            }
        }

        return null;
    }

    private boolean isSelected(LocaleResponse item) {
        return selectedLocales.contains(item);
    }

    private void notifyLocaleClicked(LocaleResponse target, View v) {
        if (callback != null) {
            callback.onLocaleClick(target);
        }
    }

    public void clearSearch() {
        locales.clear();
        locales.addAll(allLocales);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locales.size();
    }

    public Set<LocaleResponse> getSelected() {
        return selectedLocales;
    }

    public void search(String searchString) {
        locales.clear();

        for (LocaleResponse item : (List<LocaleResponse>) allLocales) {
            // For example, the query "ge" keeps "German" and "Georgian" and drops "Bulgarian".
            if (item.getNameEn().toLowerCase().startsWith(searchString.toLowerCase())) {
                locales.add(item);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Unknown codes, and codes hidden by the current search, are silently ignored; selecting an
     * already selected locale changes nothing, because selectedLocales is a set.
     */
    public void selectByLocale(String localeCode) {
        LocaleResponse target = findLocaleByCode(localeCode);
        if (target != null && locales.indexOf(target) != -1) {
            selectedLocales.add(target);
        }
    }

    public void setCallback(OnLocaleClickListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces the visible rows with a copy of the input but keeps the input itself as allLocales,
     * so later search and clearSearch read the caller's list.
     */
    public void setLocales(List<LocaleResponse> locales) {
        this.locales.clear();
        this.locales.addAll(locales);

        this.allLocales = locales;
    }

    /**
     * Each entry is selected through its response's code, so entries whose code is not currently
     * listed are skipped.
     */
    public void setSelected(List<AdditionalLocale> locales) {
        for (AdditionalLocale locale : locales) {
            selectByLocale(locale.getResponse().getCode());
        }
    }

    public interface OnLocaleClickListener {
        void onLocaleClick(LocaleResponse locale);
    }

    public class LocaleViewHolder extends RecyclerView.ViewHolder {

        private ImageView selectedImageView;
        private TextView nameTextView;

        public LocaleViewHolder(View itemView) {
            super(itemView);
            selectedImageView = (ImageView) itemView.findViewById(R.id.image_selected);
            nameTextView = (TextView) itemView.findViewById(R.id.text_name);
        }

        static ImageView getSelectedImageView(LocaleViewHolder holder) {
            return holder.selectedImageView;
        }

        static TextView getNameTextView(LocaleViewHolder holder) {
            return holder.nameTextView;
        }
    }
}
