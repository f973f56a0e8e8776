/*
 * Backs a RecyclerView list with one editable card per additional language, each holding four text
 * fields (name, hello, about, experience) and a delete icon. Binding copies an AdditionalLocale
 * into a card, marks empty fields as errors, shows those errors and focuses the first one. Each
 * field has its own watcher that writes typed text back into the locale at the watcher's current
 * position and updates that locale's error and changed flags. Adapter-wide flags record what
 * happened: updated (a locale was added with addLocale or removed), newAdded (addLocaleNew was
 * used) and edited (an existing field changed while newAdded was false), with the touched locales
 * collected in editedLocales. A delete click only reports the locale's response to the listener;
 * removing the row is left to whoever then calls removeLocale.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pellatro.R;
import com.pellatro.model.LocaleResponse;
import com.pellatro.model.history.AdditionalLocale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AdditionalLanguagesAdapter extends RecyclerView.Adapter<AdditionalLanguagesAdapter.AdditionalLanguageViewHolder> {
    /**
     * Matches the -1 that getFirstHolderPositionWithError returns when no locale has an error.
     */
    public static final int NO_POSITION_FOR_HOLDER_WITH_ERROR = -1;
    private Context context;
    /**
     * Locales whose text changed while newAdded was false; each locale is added at most once
     * because of the contains check in the watcher.
     */
    private List editedLocales;
    /**
     * Set by a watcher on the first real change to a stored field, but only while newAdded is
     * false; never reset here.
     */
    private boolean edited;
    private List locales;
    private OnAdditionalLanguageListener listener;
    /**
     * Set by addLocaleNew; while true, watchers stop recording into edited and editedLocales.
     */
    private boolean newAdded;
    /**
     * Set by addLocale and by every removeLocale call, even when nothing was removed.
     */
    private boolean updated;

    /**
     * One card's views plus the four watchers created for it in onCreateViewHolder; the holder
     * keeps the watchers so each bind can move them to the card's current position.
     */
    public class AdditionalLanguageViewHolder extends RecyclerView.ViewHolder {
        private EditText additionalLanguageText;
        private TextInputLayout aboutLayout;
        private EditText aboutText;
        private TextInputLayout experienceLayout;
        private EditText experienceText;
        private List<TextInputLayout> errorLayouts;
        private ImageView deleteImage;
        private TextInputLayout helloLayout;
        private EditText helloText;
        private TextInputLayout nameLayout;
        private EditText nameText;
        private AdditionalLanguageTextWatcher aboutWatcher;
        private AdditionalLanguageTextWatcher experienceWatcher;
        private AdditionalLanguageTextWatcher helloWatcher;
        private AdditionalLanguageTextWatcher nameWatcher;

        public AdditionalLanguageViewHolder(View view) {
            super(view);
            this.additionalLanguageText = (EditText) view.findViewById(R.id.text_additional_language);
            this.nameLayout = (TextInputLayout) view.findViewById(R.id.layout_name);
            this.nameText = (EditText) view.findViewById(R.id.text_name);
            this.helloLayout = (TextInputLayout) view.findViewById(R.id.layout_hello);
            this.helloText = (EditText) view.findViewById(R.id.text_hello);
            this.aboutLayout = (TextInputLayout) view.findViewById(R.id.layout_about);
            this.aboutText = (EditText) view.findViewById(R.id.text_about);
            this.experienceLayout = (TextInputLayout) view.findViewById(R.id.layout_experience);
            this.experienceText = (EditText) view.findViewById(R.id.text_experience);
            this.deleteImage = (ImageView) view.findViewById(R.id.image_delete);
            // The order here decides focus: binding focuses the first layout in this order that
            // has its error enabled.
            this.errorLayouts = Arrays.asList(this.nameLayout, this.helloLayout, this.aboutLayout, this.experienceLayout);
            this.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the card has no
                    // current position, for example during a pending removal, so such clicks are
                    // dropped.
                    int adapterPosition = AdditionalLanguageViewHolder.this.getAdapterPosition();
                    if (AdditionalLanguagesAdapter.this.listener == null || adapterPosition == -1) {
                        return;
                    }
                    // The listener gets the LocaleResponse, not the index; removeLocale later
                    // finds the row again by comparing responses with equals.
                    AdditionalLanguagesAdapter.this.listener.onLanguageDeleteClick(((AdditionalLocale) AdditionalLanguagesAdapter.this.locales.get(adapterPosition)).getResponse());
                }
            });
        }

        public AdditionalLanguageTextWatcher getAboutTextChangeListener() {
            return this.aboutWatcher;
        }

        public AdditionalLanguageTextWatcher getExperienceTextChangeListener() {
            return this.experienceWatcher;
        }

        public AdditionalLanguageTextWatcher getHelloTextChangeListener() {
            return this.helloWatcher;
        }

        public AdditionalLanguageTextWatcher getNameTextChangeListener() {
            return this.nameWatcher;
        }

        /**
         * Stores and attaches in one step; it is called once per holder, so each EditText carries
         * exactly one watcher, and the stored reference is what onBindViewHolder uses to update
         * the position.
         */
        public void setAboutTextChangeListener(AdditionalLanguageTextWatcher additionalLanguageTextWatcher) {
            this.aboutWatcher = additionalLanguageTextWatcher;
            this.aboutText.addTextChangedListener(additionalLanguageTextWatcher);
        }

        public void setExperienceTextChangeListener(AdditionalLanguageTextWatcher additionalLanguageTextWatcher) {
            this.experienceWatcher = additionalLanguageTextWatcher;
            this.experienceText.addTextChangedListener(additionalLanguageTextWatcher);
        }

        public void setHelloTextChangeListener(AdditionalLanguageTextWatcher additionalLanguageTextWatcher) {
            this.helloWatcher = additionalLanguageTextWatcher;
            this.helloText.addTextChangedListener(additionalLanguageTextWatcher);
        }

        public void setNameTextChangeListener(AdditionalLanguageTextWatcher additionalLanguageTextWatcher) {
            this.nameWatcher = additionalLanguageTextWatcher;
            this.nameText.addTextChangedListener(additionalLanguageTextWatcher);
        }
    }

    /**
     * Tied to one EditText, whose view id selects the locale field it writes; position is the list
     * index it edits and must be reset on every bind because holders are recycled.
     */
    private class AdditionalLanguageTextWatcher implements TextWatcher {
        private int position;
        private View view;

        public AdditionalLanguageTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A tag is set while the text is filled in during binding; ignore those changes
            if (this.view.getTag() != null) {
                return;
            }
            // Reads the locale by the last position set in onBindViewHolder.
            AdditionalLocale additionalLocale = (AdditionalLocale) AdditionalLanguagesAdapter.this.locales.get(this.position);
            String string = editable.toString();
            switch (this.view.getId()) {
                case R.id.text_about:
                    // Empty text clears the stored value to null and raises the error flag,
                    // without touching the changed flag or edit tracking.
                    if (TextUtils.isEmpty(string)) {
                        additionalLocale.setAbout(null);
                        additionalLocale.setAboutError(true);
                        return;
                    }
                    // Typing that makes the text equal the stored value again is not a change:
                    // e.g. stored "Hi", field goes "Hi!" then back to "Hi" gives changed false on
                    // the last step.
                    if (string.equals(additionalLocale.getAbout())) {
                        additionalLocale.setAboutChanged(false);
                        additionalLocale.setAboutError(false);
                        return;
                    }
                    // A real change is stored first, then recorded as an edit of an existing
                    // language unless a new language was added in this session.
                    additionalLocale.setAbout(string);
                    if (!AdditionalLanguagesAdapter.this.isNewAdded()) {
                        AdditionalLanguagesAdapter.this.edited = true;
                        if (!AdditionalLanguagesAdapter.this.editedLocales.contains(additionalLocale)) {
                            AdditionalLanguagesAdapter.this.editedLocales.add(additionalLocale);
                        }
                    }
                    additionalLocale.setAboutChanged(true);
                    additionalLocale.setAboutError(false);
                    return;
                // Same sequence as the about case, applied to the experience field and its flags.
                case R.id.text_experience:
                    if (TextUtils.isEmpty(string)) {
                        additionalLocale.setExperience(null);
                        additionalLocale.setExperienceError(true);
                        return;
                    }
                    if (string.equals(additionalLocale.getExperience())) {
                        additionalLocale.setExperienceChanged(false);
                        additionalLocale.setExperienceError(false);
                        return;
                    }
                    additionalLocale.setExperience(string);
                    if (!AdditionalLanguagesAdapter.this.isNewAdded()) {
                        AdditionalLanguagesAdapter.this.edited = true;
                        if (!AdditionalLanguagesAdapter.this.editedLocales.contains(additionalLocale)) {
                            AdditionalLanguagesAdapter.this.editedLocales.add(additionalLocale);
                        }
                    }
                    additionalLocale.setExperienceChanged(true);
                    additionalLocale.setExperienceError(false);
                    return;
                // Same sequence as the about case, applied to the hello field and its flags.
                case R.id.text_hello:
                    if (TextUtils.isEmpty(string)) {
                        additionalLocale.setHello(null);
                        additionalLocale.setHelloError(true);
                        return;
                    }
                    if (string.equals(additionalLocale.getHello())) {
                        additionalLocale.setHelloChanged(false);
                        additionalLocale.setHelloError(false);
                        return;
                    }
                    additionalLocale.setHello(string);
                    if (!AdditionalLanguagesAdapter.this.isNewAdded()) {
                        AdditionalLanguagesAdapter.this.edited = true;
                        if (!AdditionalLanguagesAdapter.this.editedLocales.contains(additionalLocale)) {
                            AdditionalLanguagesAdapter.this.editedLocales.add(additionalLocale);
                        }
                    }
                    additionalLocale.setHelloChanged(true);
                    additionalLocale.setHelloError(false);
                    return;
                // Same sequence as the about case, applied to the name field and its flags.
                case R.id.text_name:
                    if (TextUtils.isEmpty(string)) {
                        additionalLocale.setName(null);
                        additionalLocale.setNameError(true);
                        return;
                    }
                    if (string.equals(additionalLocale.getName())) {
                        additionalLocale.setNameChanged(false);
                        additionalLocale.setNameError(false);
                        return;
                    }
                    additionalLocale.setName(string);
                    if (!AdditionalLanguagesAdapter.this.isNewAdded()) {
                        AdditionalLanguagesAdapter.this.edited = true;
                        if (!AdditionalLanguagesAdapter.this.editedLocales.contains(additionalLocale)) {
                            AdditionalLanguagesAdapter.this.editedLocales.add(additionalLocale);
                        }
                    }
                    additionalLocale.setNameChanged(true);
                    additionalLocale.setNameError(false);
                    return;
                // A watcher on a view with any other id changes nothing.
                default:
                    return;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        /**
         * Called from onBindViewHolder with the holder's adapter position.
         */
        public void setPosition(int i) {
            this.position = i;
        }
    }

    /**
     * Implemented by the screen that owns the list; it is given the response of the locale whose
     * delete icon was tapped.
     */
    public interface OnAdditionalLanguageListener {
        void onLanguageDeleteClick(LocaleResponse localeResponse);
    }

    public AdditionalLanguagesAdapter(Context context, OnAdditionalLanguageListener onAdditionalLanguageListener) {
        this.updated = false;
        this.edited = false;
        this.newAdded = false;
        this.context = context;
        this.listener = onAdditionalLanguageListener;
        this.locales = new ArrayList();
        this.editedLocales = new ArrayList();
    }

    public void addLocale(AdditionalLocale additionalLocale) {
        this.locales.add(additionalLocale);
        // The new item is the last one: a list of 2 grows to 3 and row 2 is announced as inserted.
        notifyItemInserted(this.locales.size() - 1);
        this.updated = true;
    }

    /**
     * Same insertion as addLocale, but sets newAdded instead of updated, which stops further edit
     * tracking by the watchers.
     */
    public void addLocaleNew(AdditionalLocale additionalLocale) {
        this.locales.add(additionalLocale);
        notifyItemInserted(this.locales.size() - 1);
        this.newAdded = true;
    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public List<AdditionalLocale> getEditedLocales() {
        return this.editedLocales;
    }

    /**
     * Linear scan that returns the index of the first locale with any of its four error flags set,
     * e.g. errors only at rows 1 and 3 give 1; -1 when none has an error or the list is empty.
     */
    public int getFirstHolderPositionWithError() {
        for (int i = 0; i < this.locales.size(); i++) {
            if (((AdditionalLocale) this.locales.get(i)).isNameError() || ((AdditionalLocale) this.locales.get(i)).isHelloError() || ((AdditionalLocale) this.locales.get(i)).isAboutError() || ((AdditionalLocale) this.locales.get(i)).isExperienceError()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return this.locales.size();
    }

    /**
     * Returns the live backing list.
     */
    public List<AdditionalLocale> getLocales() {
        return this.locales;
    }

    /**
     * Same four-flag test as getFirstHolderPositionWithError, reduced to a yes or no answer.
     */
    public boolean hasErrors() {
        Iterator it = this.locales.iterator();
        while (it.hasNext()) {
            AdditionalLocale additionalLocale = (AdditionalLocale) it.next();
            if (additionalLocale.isNameError() || additionalLocale.isHelloError() || additionalLocale.isAboutError() || additionalLocale.isExperienceError()) {
                return true;
            }
        }
        return false;
    }

    public boolean isEdited() {
        return this.edited;
    }

    public boolean isNewAdded() {
        return this.newAdded;
    }

    public boolean isUpdated() {
        return this.updated;
    }

    /**
     * Shows the card header and error states, focuses the first error, repoints the watchers, then
     * refills the four fields, marking empty ones as errors.
     */
    @Override
    public void onBindViewHolder(AdditionalLanguageViewHolder additionalLanguageViewHolder, int i) {
        AdditionalLocale additionalLocale = (AdditionalLocale) this.locales.get(i);
        // Computed on entry, before the empty checks further down set new error flags, so it and
        // the error texts below reflect the flags as they were when this bind started.
        int firstHolderPositionWithError = getFirstHolderPositionWithError();
        // The header shows the language's English name from its response.
        additionalLanguageViewHolder.additionalLanguageText.setText(additionalLocale.getResponse().getNameEn());
        if (additionalLocale.isNameError()) {
            // setError shows the message and turns the layout's error state on, which the focus
            // loop below relies on; setErrorEnabled(false) clears it.
            additionalLanguageViewHolder.nameLayout.setError(this.context.getString(R.string.error_empty_text));
        } else {
            additionalLanguageViewHolder.nameLayout.setErrorEnabled(false);
        }
        if (additionalLocale.isHelloError()) {
            additionalLanguageViewHolder.helloLayout.setError(this.context.getString(R.string.error_empty_text));
        } else {
            additionalLanguageViewHolder.helloLayout.setErrorEnabled(false);
        }
        if (additionalLocale.isAboutError()) {
            additionalLanguageViewHolder.aboutLayout.setError(this.context.getString(R.string.error_empty_text));
        } else {
            additionalLanguageViewHolder.aboutLayout.setErrorEnabled(false);
        }
        if (additionalLocale.isExperienceError()) {
            additionalLanguageViewHolder.experienceLayout.setError(this.context.getString(R.string.error_empty_text));
        } else {
            additionalLanguageViewHolder.experienceLayout.setErrorEnabled(false);
        }
        // Only the row holding the first error takes focus, and within it only the first field in
        // errorLayouts order that shows an error.
        if (firstHolderPositionWithError == i) {
            Iterator it = additionalLanguageViewHolder.errorLayouts.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TextInputLayout textInputLayout = (TextInputLayout) it.next();
                if (textInputLayout.isErrorEnabled() && textInputLayout.getEditText() != null) {
                    textInputLayout.getEditText().requestFocus();
                    break;
                }
            }
        }
        // Must run on every bind: a recycled holder's watchers still point at their previous row
        // until this resets them.
        additionalLanguageViewHolder.getNameTextChangeListener().setPosition(additionalLanguageViewHolder.getAdapterPosition());
        additionalLanguageViewHolder.getHelloTextChangeListener().setPosition(additionalLanguageViewHolder.getAdapterPosition());
        additionalLanguageViewHolder.getAboutTextChangeListener().setPosition(additionalLanguageViewHolder.getAdapterPosition());
        additionalLanguageViewHolder.getExperienceTextChangeListener().setPosition(additionalLanguageViewHolder.getAdapterPosition());
        // An empty stored value counts as an error even if the user never typed, so hasErrors also
        // catches untouched fields.
        if (TextUtils.isEmpty(additionalLocale.getName())) {
            additionalLocale.setNameError(true);
        }
        // The tag makes the watcher return early during this setText so loading stored text is not
        // taken as user input; it is cleared right after so later typing is tracked.
        additionalLanguageViewHolder.nameText.setTag("CHANGED_PROGRAMMATICALLY");
        try {
            // Stored text is parsed as HTML (flag 0, legacy mode) into styled text; any exception
            // falls back to setting the raw string.
            additionalLanguageViewHolder.nameText.setText(HtmlCompat.fromHtml(additionalLocale.getName(), 0));
        } catch (Exception e) {
            e.printStackTrace();
            additionalLanguageViewHolder.nameText.setText(additionalLocale.getName());
        }
        additionalLanguageViewHolder.nameText.setTag(null);
        if (TextUtils.isEmpty(additionalLocale.getHello())) {
            additionalLocale.setHelloError(true);
        }
        additionalLanguageViewHolder.helloText.setTag("CHANGED_PROGRAMMATICALLY");
        try {
            additionalLanguageViewHolder.helloText.setText(HtmlCompat.fromHtml(additionalLocale.getHello(), 0));
        } catch (Exception e) {
            e.printStackTrace();
            additionalLanguageViewHolder.helloText.setText(additionalLocale.getHello());
        }
        additionalLanguageViewHolder.helloText.setTag(null);
        if (TextUtils.isEmpty(additionalLocale.getAbout())) {
            additionalLocale.setAboutError(true);
        }
        additionalLanguageViewHolder.aboutText.setTag("CHANGED_PROGRAMMATICALLY");
        try {
            additionalLanguageViewHolder.aboutText.setText(HtmlCompat.fromHtml(additionalLocale.getAbout(), 0));
        } catch (Exception e2) {
            e2.printStackTrace();
            additionalLanguageViewHolder.aboutText.setText(additionalLocale.getAbout());
        }
        additionalLanguageViewHolder.aboutText.setTag(null);
        if (TextUtils.isEmpty(additionalLocale.getExperience())) {
            additionalLocale.setExperienceError(true);
        }
        additionalLanguageViewHolder.experienceText.setTag("CHANGED_PROGRAMMATICALLY");
        try {
            additionalLanguageViewHolder.experienceText.setText(HtmlCompat.fromHtml(additionalLocale.getExperience(), 0));
        } catch (Exception e3) {
            e3.printStackTrace();
            additionalLanguageViewHolder.experienceText.setText(additionalLocale.getExperience());
        }
        additionalLanguageViewHolder.experienceText.setTag(null);
    }

    @Override
    public AdditionalLanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_additional_language, viewGroup, false);
        AdditionalLanguageViewHolder additionalLanguageViewHolder = new AdditionalLanguageViewHolder(viewInflate);
        // Each watcher is bound to its EditText here, once per holder; its position is filled in
        // at bind time.
        additionalLanguageViewHolder.setNameTextChangeListener(new AdditionalLanguageTextWatcher(additionalLanguageViewHolder.nameText));
        additionalLanguageViewHolder.setHelloTextChangeListener(new AdditionalLanguageTextWatcher(additionalLanguageViewHolder.helloText));
        additionalLanguageViewHolder.setAboutTextChangeListener(new AdditionalLanguageTextWatcher(additionalLanguageViewHolder.aboutText));
        additionalLanguageViewHolder.setExperienceTextChangeListener(new AdditionalLanguageTextWatcher(additionalLanguageViewHolder.experienceText));
        return additionalLanguageViewHolder;
    }

    /**
     * Removes the first locale whose response equals the given one; when none matches, the list is
     * unchanged but updated is still set.
     */
    public void removeLocale(LocaleResponse localeResponse) {
        int i = 0;
        int foundIndex = -1;
        while (true) {
            if (i >= this.locales.size()) {
                break;
            }
            if (((AdditionalLocale) this.locales.get(i)).getResponse().equals(localeResponse)) {
                foundIndex = i;
                break;
            }
            i++;
        }
        if (foundIndex != -1) {
            this.locales.remove(foundIndex);
            // Removal is announced before the shifted range is refreshed, so the count passed is
            // the number of rows now at or after the removed index, e.g. 5 rows, remove index 1,
            // refresh 3 rows starting at 1.
            notifyItemRemoved(foundIndex);
            // The rows below move up: rebinding them gives their watchers the new positions.
            notifyItemRangeChanged(foundIndex, this.locales.size() - foundIndex);
        }
        this.updated = true;
    }
}
