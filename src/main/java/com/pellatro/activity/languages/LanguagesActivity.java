/*
 * Lists locales in a searchable list and either returns the picked language to the caller or, when
 * opened from settings, changes the app language. Intent extras choose the source: a passed list
 * is shown directly, settings mode loads the supported list, and otherwise LocalePresenter picks a
 * source by user role. LocalesAdapter reports row clicks back here. LocaleUpdatePresenter answers
 * through onLocaleUpdate, which stores the locale and finishes. The toolbar SearchView filters the
 * adapter on each query change and hides the title while it is open.
 */
package com.pellatro.activity.languages;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.model.LocaleResponse;
import com.pellatro.ui.dialog.InfoDialog;
import com.pellatro.util.LocaleUtils;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.decorations.SeparatorDecoration;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class LanguagesActivity extends LanguagesBaseActivity implements LocalesAdapter.OnLocaleClickListener, View.OnClickListener, LocaleUpdateContract.View, SearchView.OnCloseListener, SearchView.OnQueryTextListener, LocaleContract.View {

    private RecyclerView recyclerView;
    private LocalesAdapter localesAdapter;
    @Inject
    SuperPropertiesHelper superPropertiesHelper;

    private LocalePresenter localePresenter;
    private LocaleUpdatePresenter localeUpdatePresenter;
    /**
     * Locale list supplied by the caller; when it is non-empty it is shown without any loading.
     */
    private List localesList;
    /**
     * Locales the caller already has; their rows are marked selected, and clicking any selected
     * row shows the duplicate dialog instead of returning it.
     */
    private List selectedLocalesList;
    private String defaultLocale;
    private boolean isFromSettings;
    private Toolbar toolbar;
    private TextView titleView;

    private SearchView searchView;

    @Override
    public void onClick(View v) {
        // Opening the search field hides the title; onClose shows it again and returns false so
        // that the SearchView still runs its default close handling.
        titleView.setVisibility(View.GONE);
    }

    @Override
    public boolean onClose() {
        titleView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);

        localePresenter = new LocalePresenter(LanguagesActivity.class);
        localePresenter.attachView(this);

        localeUpdatePresenter = new LocaleUpdatePresenter(LanguagesActivity.class);
        localeUpdatePresenter.attachView(this);

        // The two extras are mutually exclusive here, because the settings flag is read only when
        // no locale list was passed.
        if (getIntent() != null && getIntent().hasExtra("com.pellatro.extras.EXTRA_LOCALES")) {
            Bundle extras = getIntent().getExtras();
            localesList = (List) extras.getSerializable("com.pellatro.extras.EXTRA_LOCALES");
            selectedLocalesList = (List) extras.getSerializable("expert_locales");
            defaultLocale = extras.getString("com.pellatro.extras.EXTRA_DEFAULT_LOCALE");
        } else if (getIntent() != null && getIntent().hasExtra("com.pellatro.extras.EXTRA_IS_FROM_SETTINGS")) {
            isFromSettings = getIntent().getBooleanExtra("com.pellatro.extras.EXTRA_IS_FROM_SETTINGS", false);
        }

        toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.tv_title);
        searchView = toolbar.findViewById(R.id.image_search);

        // initializing components
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_languages);
        setupStatusBarColor(getColor(R.color.shade3));

        // prepare recycler view
        localesAdapter = new LocalesAdapter();

        localesAdapter.setCallback(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SeparatorDecoration(this, getColor(R.color.shade1), 1f, new float[]{0, 0, 0, 0}));
        recyclerView.setAdapter(localesAdapter);
        // The supported-list path and the client-role path of getLocales call onLocalesSuccess
        // synchronously, inside this call; only the server path delivers its list later.
        if (localesList != null && !localesList.isEmpty()) {
            localesAdapter.setLocales(localesList);
        } else if (isFromSettings) {
            localePresenter.getSupportedLocales();
        } else {
            localePresenter.getLocales();
        }
        // selectByLocale matches only locales already in the adapter, so these selections take
        // effect only when a list was set above; onLocalesSuccess applies the default selection
        // again when a list arrives.
        if (defaultLocale != null) {
            localesAdapter.selectByLocale(defaultLocale);
        } else {
            localesAdapter.selectByLocale(LocaleUtils.getLanguage(this));
        }
        if (selectedLocalesList != null) {
            localesAdapter.setSelected(selectedLocalesList);
        }

        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView.setText(getString(R.string.text_language));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showProgress(false);
        localePresenter.detachView();
        localeUpdatePresenter.detachView();
    }

    @Override
    public void onLocaleClick(LocaleResponse response) {
        if (!isFromSettings) {
            if (!localesAdapter.getSelected().contains(response)) {
                final Intent intent = new Intent();

                // The result carries the locale's English name as the server lists it (nameEn),
                // which the profile editor matches; for example, code "de" gives "German".
                intent.putExtra("com.pellatro.extras.EXTRA_LANGUAGE", response.getNameEn());

                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                showInfoDialog();
            }
        } else {
            // The progress dialog stays up until onLocaleUpdate hides it; only the locale code is
            // sent.
            showProgress(true);
            localeUpdatePresenter.updateLocale(response.getCode());
        }
    }

    @Override
    public void onLocaleUpdate(String locale, boolean success) {
        // The locale is saved to preferences and analytics even when success is false; success
        // only chooses the result code the caller receives.
        showProgress(false);
        SharedPreferenceHelper.setLanguage(getApplicationContext(), locale);

        superPropertiesHelper.setLanguageSuperProperties(locale);

        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onLocalesError(String s) {

    }

    @Override
    public void onLocalesSuccess(List<LocaleResponse> localesList) {
        localesAdapter.setLocales(localesList);
        // Because a server load finishes after onCreate, the default selection is applied again
        // here and the list is redrawn.
        localesAdapter.selectByLocale(defaultLocale != null ? defaultLocale : LocaleUtils.getLanguage(this));
        localesAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since filtering
        // already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An empty query restores the full list; any other text keeps only locales whose English
        // name starts with it, ignoring case.
        if (TextUtils.isEmpty(query)) {
            localesAdapter.clearSearch();
        } else {
            localesAdapter.search(query);
        }
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        key.equals("PREF_LANGUAGE");
    }

    public void showInfoDialog() {
        DialogFragment dialog = InfoDialog.newInstance(getString(R.string.text_duplicate_locale));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialog, InfoDialog.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            showProgress(getString(R.string.loading), getString(R.string.progress_message_wait), false);
        } else {
            hideProgress();
        }
    }
}
