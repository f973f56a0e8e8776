/*
 * Shows a list of experts in one of two modes chosen by the fragment argument: a short horizontal
 * strip with a "show all" header, or a full grid whose items can play video, topped by a bar of
 * filter chips. The list is paged: loadNewExperts asks the presenter for six experts at an offset
 * of six times page, and showNewExperts advances page when results arrive. A scroll listener
 * triggers the next page, and isLoadingMore blocks repeat requests until hideLoading runs. In full
 * mode, tapping a dropdown chip swaps the adapter in a shared filter panel and rebinds the apply
 * and clear handlers. A sticky back event received during onStart makes onResume restore the last
 * opened video instead of reloading from page zero.
 */
package com.pellatro.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.fragment.experts_busy.ExpertsAdapter;
import com.pellatro.adapter.FiltersAdapter;
import com.pellatro.adapter.NewAdvisorsAdapter;
import com.pellatro.adapter.ReadingsAdapter;
import com.pellatro.adapter.filters.categories.FilterCategoryAdapter;
import com.pellatro.adapter.filters.languages.FilterLanguageAdapter;
import com.pellatro.adapter.filters.price.FilterPriceAdapter;
import com.pellatro.adapter.filters.sortby.FilterSortbyAdapter;
import com.pellatro.model.Categories;
import com.pellatro.model.CategoryFilter;
import com.pellatro.model.FilterSortby;
import com.pellatro.model.LanguageFilter;
import com.pellatro.presentation.expert.NewExpertsContract;
import com.pellatro.presentation.expert.NewExpertsPresenter;
import com.pellatro.ui.expert.profile.ExpertProfileActivity;
import com.pellatro.ui.video.VideoFullscreenActivity;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.decorations.GridSpacingItemDecoration;
import com.pellatro.util.decorations.SideSpacesItemDecoration;
import com.pellatro.util.decorations.SpacesItemDecoration;
import com.pellatro.util.events.OnBackPressedEvent;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and as the callback target for the expert list adapters, the chip
 * bar and every filter panel adapter, so most results and user actions arrive here as overridden
 * methods.
 */
public class NewAdvisorsFragment extends MainFragment implements NewExpertsContract.View, NewAdvisorsAdapter.OnNewExpertClickListener, View.OnClickListener, ReadingsAdapter.ExpertListener, FiltersAdapter.OnFilterClickListener, FilterPriceAdapter.OnPriceRangeChangedListener, FilterLanguageAdapter.OnLanguageItemChangedListener, FilterCategoryAdapter.OnCategoryItemChangedListener, FilterSortbyAdapter.OnSortbyChangedListener {
    /**
     * Full mode uses a one- or two-column grid with ReadingsAdapter and the filter bar; short mode
     * uses a single horizontal row with NewAdvisorsAdapter and the header.
     */
    public static final int NEW_ADVISORS_MODE_FULL = 2;
    public static final int NEW_ADVISORS_MODE_SHORT = 1;
    /**
     * Bundle key under which newInstance stores the mode and onCreate reads it back.
     */
    private static final String ARG_MODE = "ARG_MODE";
    private View advisorsLayout;
    private Button applyFilterButton;
    private List<Categories> categoryFilters;
    private RecyclerView categoriesRecycler;
    private TextView clearFiltersText;
    private FrameLayout contentLayout;
    private FilterCategoryAdapter categoryAdapter;
    private FilterLanguageAdapter languageAdapter;
    private FilterSortbyAdapter sortbyAdapter;
    private RecyclerView advisorsRecycler;
    private RecyclerView filterContentRecycler;
    private View filterLayout;
    private TextView filterTitleText;
    private View headerLayout;
    /**
     * Kept as a single instance so onFilterClick can remove it before a panel is rebuilt. Only the
     * sort-by panel adds it, so decorations never stack when panels are switched; the span of 2
     * matches that panel's two-column grid.
     */
    private RecyclerView.ItemDecoration filterDecoration = new GridSpacingItemDecoration(2, 16, true);
    /**
     * Set by onEvent and read once in onResume to choose between restoring video and reloading the
     * list.
     */
    private boolean hasStickyBackEvent = false;
    /**
     * Guards scroll-triggered paging: set when a page is requested and cleared in hideLoading.
     */
    private boolean isLoadingMore;
    private ProgressBar progressBar;
    private TextView errorText;
    private View showAllText;
    private ExpertsAdapter expertsAdapter;
    private NewExpertsContract.Presenter presenter;
    private NewAdvisorsInteractionListener interactionListener;
    /**
     * Number of pages already shown; loadNewExperts turns it into an offset, and onResume and
     * reloadExperts reset it to zero.
     */
    private int page;
    /**
     * Read from the arguments in onCreate and 0 when none are given. Zero matches neither
     * constant, so every short-versus-other check takes the non-short path, while initFilters,
     * which requires full mode, skips the filter bar.
     */
    private int mode;
    /**
     * Id of the expert whose profile or fullscreen video was last opened; 0 means nothing to
     * restore.
     */
    private long expertId;
    /**
     * Expert carried by the sticky back event, passed to the adapter when its video is restarted.
     */
    private Expert pendingExpert;

    /**
     * Creates the fragment with the mode stored in its arguments, so the mode is restored when the
     * fragment is recreated.
     */
    public static NewAdvisorsFragment newInstance(@NewsAdvisorsMode int mode) {
        NewAdvisorsFragment fragment = new NewAdvisorsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mode = args.getInt(ARG_MODE);
        }
        // A parent fragment must implement NewAdvisorsInteractionListener, or
        // onAttachToParentFragment throws. Without a parent the listener stays null, and clicks
        // that need it are ignored.
        if (getParentFragment() != null) {
            onAttachToParentFragment(getParentFragment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new presenter is created for every view and detached in onDestroyView, so presenter
        // state such as selected filters lasts only as long as the view.
        presenter = new NewExpertsPresenter(NewAdvisorsFragment.class);
        presenter.attachView(this);
        return inflater.inflate(R.layout.fragment_new_advisors, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first because every later step reads the fields it fills.
        bindViews(view);
        setupAdvisorsList();
        setupHeader();
        initFilters();
    }

    private void initFilters() {
        // Only full mode shows the chip bar and loads filter data from the presenter.
        if (mode == NEW_ADVISORS_MODE_FULL) {
            categoriesRecycler.setVisibility(View.VISIBLE);
            presenter.getFilters();
            // The chip list is built by the presenter from the sort_titles string array;
            // onFilterClick later matches chips by these display names.
            categoryFilters = presenter.configureFiltersList(Arrays.asList(getResources().getStringArray(R.array.sort_titles)));
            setupCategoriesRecycler();
        }
    }

    /**
     * Clears every filter the presenter holds, whichever panel triggered it, and restores the
     * price range to 1.99–14.99. If the category panel was never opened, categoryAdapter is null;
     * the exception raised there is caught and printed after the presenter has already been reset.
     */
    private void resetFilters() {
        presenter.setFilterApplied(false);
        try {
            FiltersAdapter adapter = (FiltersAdapter) categoriesRecycler.getAdapter();
            presenter.clearSelectedLanguages();
            presenter.clearSelectedCategories();
            presenter.clearSelectedSortby();
            presenter.setPrice_from(1.99f);
            presenter.setPrice_to(14.99f);

            adapter.deselectAll();
            if (languageAdapter != null) {
                languageAdapter.deselectAll();
            }
            categoryAdapter.deselectAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews(View view) {
        advisorsLayout = view.findViewById(R.id.layout_new_advisors);
        advisorsRecycler = view.findViewById(R.id.recycler_view_new_advisors);
        categoriesRecycler = view.findViewById(R.id.categories_recycler);

        headerLayout = view.findViewById(R.id.layout_header);
        showAllText = view.findViewById(R.id.text_show_all);
        errorText = view.findViewById(R.id.text_error);
        // Short and full layouts show progress in different views, so the choice depends on the
        // mode.
        progressBar = view.findViewById(mode == NEW_ADVISORS_MODE_SHORT ? R.id.progress_small : R.id.progress_large);
        contentLayout = view.findViewById(R.id.advisors_content);
        clearFiltersText = view.findViewById(R.id.tv_clear_filters);
        applyFilterButton = view.findViewById(R.id.button_apply_filter);
        filterLayout = view.findViewById(R.id.filter_layout);
        filterContentRecycler = view.findViewById(R.id.filter_content_recycler);
        filterTitleText = view.findViewById(R.id.text_view_filter_title);

    }

    private void setupAdvisorsList() {
        advisorsRecycler.setHasFixedSize(true);
        // The layout manager must be set before the decoration is created, because
        // createItemDecoration reads the span count from it in landscape.
        advisorsRecycler.setLayoutManager(createLayoutManager());
        advisorsRecycler.addItemDecoration(createItemDecoration());
        setupAdapter();
        advisorsRecycler.setAdapter(expertsAdapter);
        // Requests the next page when the last item becomes visible. For example, with 6 items
        // loaded, last visible position 5 gives 5 + 1 == 6, which fires one request until
        // hideLoading clears the flag.
        advisorsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because createLayoutManager returns a GridLayoutManager in both
                // modes.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (!isLoadingMore && lastVisibleItemPosition + 1 == layoutManager.getItemCount()) {
                    isLoadingMore = true;
                    loadNewExperts();
                }

                // In full mode, each scroll passes the list's on-screen bounds to the adapter so
                // it can decide which video to play.
                if (expertsAdapter instanceof ReadingsAdapter) {
                    Rect visibleRect = new Rect();
                    advisorsRecycler.getHitRect(visibleRect);

                    ((ReadingsAdapter) expertsAdapter).checkVideo(visibleRect);
                }
            }
        });
    }

    /**
     * Builds the horizontal chip bar. An empty adapter is still installed when no chips were
     * configured.
     */
    private void setupCategoriesRecycler() {
        FiltersAdapter adapter = new FiltersAdapter();
        if (categoryFilters != null) {
            adapter.setFilteres(categoryFilters);
        }
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoriesRecycler.setAdapter(adapter);
        categoriesRecycler.setVisibility(View.VISIBLE);
        adapter.setCallback(this::onFilterClick);
    }

    /**
     * Bound to the apply button. It marks the chip selected, closes the filter panel and refetches
     * experts with the presenter's current filters.
     */
    private void applyCategorySelection(FiltersAdapter adapter, Categories category, View view) {
        adapter.setSelected(category, 0);
        contentLayout.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
        presenter.getExperts();
    }

    /**
     * As with the other clear handlers, this resets all filters, not just languages, and then
     * marks this chip unselected.
     */
    private void onClearLanguageFilters(FiltersAdapter adapter, Categories category, View view) {
        resetFilters();
        adapter.setupValuesSelected(false, category);
    }

    private void onClearCategoryFilters(FiltersAdapter adapter, Categories category, View view) {
        resetFilters();
        adapter.setupValuesSelected(false, category);
    }

    /**
     * Price clearing rebuilds the price panel at the default 1.99–14.99 range and asks for a fresh
     * result count for the apply button. It does not touch the chip's selected state.
     */
    private void onClearPriceFilter(View view) {
        resetFilters();
        FilterPriceAdapter priceAdapter = new FilterPriceAdapter(presenter.getPriceFilterResponse(), 1.99f, 14.99f);
        presenter.setPrice_from(1.99f);
        presenter.setPrice_to(14.99f);
        presenter.getExpertsCount();
        priceAdapter.setCallback(this::onPriceRangeChanged);
        filterContentRecycler.setAdapter(priceAdapter);
    }

    private void onClearSortbyFilters(FiltersAdapter adapter, Categories category, View view) {
        resetFilters();
        adapter.setupValuesSelected(false, category);
    }

    @NonNull
    private RecyclerView.ItemDecoration createItemDecoration() {
        // Short mode adds 10 dp side spacing. Full landscape uses grid spacing sized to the span
        // count. Full portrait adds 5 dp vertical margins above and below each item.
        if (mode == NEW_ADVISORS_MODE_SHORT) {
            return new SideSpacesItemDecoration(DpPxConvertor.dpToPx(10));
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int spanCount = ((GridLayoutManager) advisorsRecycler.getLayoutManager()).getSpanCount();
                int spacing = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                return new GridSpacingItemDecoration(spanCount, spacing, false);
            } else {
                int margin = DpPxConvertor.dpToPx(5);
                return new SpacesItemDecoration(new int[]{0, margin, 0, margin});
            }
        }
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        if (mode == NEW_ADVISORS_MODE_SHORT) {
            // One span with horizontal orientation gives a single scrolling row.
            return new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false);
        } else {
            // Portrait shows one column and landscape shows two.
            int spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
            return new GridLayoutManager(getLifecycleActivity(), spanCount);
        }
    }

    /**
     * The adapter type decides later behaviour: video checks, stopping, and restoring all run only
     * when it is a ReadingsAdapter.
     */
    private void setupAdapter() {
        if (mode == NEW_ADVISORS_MODE_SHORT) {
            expertsAdapter = new NewAdvisorsAdapter();
            ((NewAdvisorsAdapter) expertsAdapter).setListener(this);
        } else {
            expertsAdapter = new ReadingsAdapter(getContext(), this);
        }
    }

    private void setupHeader() {
        if (mode == NEW_ADVISORS_MODE_SHORT) {
            showAllText.setOnClickListener(this);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    private void loadNewExperts() {
        NewExpertsContract.Presenter presenter = (NewExpertsContract.Presenter) this.presenter;
        // Page size is fixed at 6. For example, page 2 requests 6 experts starting at offset 12.
        presenter.getNewExperts(6, 6 * page);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Clearing the flag here lets the next scroll to the end request another page.
        isLoadingMore = false;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // The message is ignored; on error the whole section is hidden.
        advisorsLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCount(int count) {
        // The expected result count for the current filters is shown on the apply button.
        applyFilterButton.setText(requireContext().getString(R.string.avg_results, "" + count));
    }

    @Override
    public void showNewExperts(List<Expert> expertList, int page) {
        // An empty first page hides the section. Any other result shows it and advances page, even
        // an empty later page.
        if (page == 0 && expertList.isEmpty()) {
            advisorsLayout.setVisibility(View.GONE);
        } else {
            advisorsLayout.setVisibility(View.VISIBLE);
            this.page++;
            expertsAdapter.setExperts(expertList);
        }
    }

    @Override
    public void onOpenProfile(Context context, long userId) {
        // Opens the profile without recording expertId, so returning from it restores no video.
        Intent intent = new Intent(context, ExpertProfileActivity.class);
        intent.putExtra("expert_id", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onNewExpertClick(Expert expert) {
        if (interactionListener != null) {
            interactionListener.onNewExpertClicked(expert);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the "show all" header text is handled; setupHeader registers it only in short mode.
        switch (v.getId()) {
            case R.id.text_show_all:
                if (interactionListener != null) {
                    interactionListener.onSeeAllNewClicked();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Stops playback before the fragment leaves the foreground; restorePendingVideo restarts
        // it on return.
        if (expertsAdapter instanceof ReadingsAdapter) {
            ((ReadingsAdapter) expertsAdapter).stopVideo();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any pending sticky back event before onResume runs, so
        // hasStickyBackEvent is already set when onResume checks it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A back event means the list should keep its position and only restart the video.
        // Otherwise the list reloads from the first page.
        if (hasStickyBackEvent) {
            hasStickyBackEvent = false;

            restorePendingVideo();
        } else {
            page = 0;
            loadNewExperts();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Consumes the sticky event once by removing it, so later registrations do not see it again.
     */
    @Subscribe(sticky = true)
    public void onEvent(OnBackPressedEvent event) {
        hasStickyBackEvent = true;
        pendingExpert = event.getExpert();
        EventBus.getDefault().removeStickyEvent(OnBackPressedEvent.class);
    }

    private void restorePendingVideo() {
        // Runs only in full mode after a profile or fullscreen video was opened through the
        // expert-id path. Both expertId and pendingExpert are cleared afterwards, even when the
        // expert is no longer in the list.
        if (expertsAdapter instanceof ReadingsAdapter && expertId != 0) {
            int position = ((ReadingsAdapter) expertsAdapter).getExpertPosition(expertId);
            if (position != -1) {
                RecyclerView.ViewHolder viewHolder = advisorsRecycler.findViewHolderForAdapterPosition(position);
                ((ReadingsAdapter) expertsAdapter).restartVideo(viewHolder, pendingExpert);
            }
            expertId = 0;
            pendingExpert = null;
        }
    }

    @Override
    public void onOpenProfile(long expertId, long userId) {
        // Remembers which expert was opened so restorePendingVideo can find its position on
        // return.
        this.expertId = expertId;
        startActivity(ExpertProfileActivity.newIntent(getContext(), expertId, userId));
    }

    @Override
    public void onOpenFullscreenVideo(Expert expert, Coupon coupon) {
        // Recorded so the video can be restarted at this expert after returning from fullscreen.
        expertId = expert.getId();
        VideoFullscreenActivity.start(getContext(), expert, coupon);
    }

    /**
     * Public entry for the host to refresh: it resets paging and scrolls to the top before loading
     * page zero.
     */
    public void reloadExperts() {
        page = 0;
        advisorsRecycler.getLayoutManager().scrollToPosition(0);
        loadNewExperts();
    }

    public void onAttachToParentFragment(Fragment fragment) {
        try {
            // A parent that is not a NewAdvisorsInteractionListener fails here with a message
            // naming it, rather than later at click time.
            interactionListener = (NewAdvisorsInteractionListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement NewAdvisorsInteractionListener");
        }
    }

    @Override
    public void onFilterClick(Categories category) {
        // Dropdown chips open a panel for choosing values. The other chips act as toggles that
        // refetch immediately.
        if (category.isDropdown()) {
            FiltersAdapter adapter = (FiltersAdapter) categoriesRecycler.getAdapter();
            // Removed every time so that only the sort-by branch, which adds it back, ever has it.
            filterContentRecycler.removeItemDecoration(filterDecoration);
            applyFilterButton.setOnClickListener(v -> applyCategorySelection(adapter, category, v));
            // Chips are identified by comparing their display name with localized string
            // resources, so the names from configureFiltersList must match these strings exactly.
            if (category.getName().equals(requireContext().getString(R.string.sort_language))) {
                ArrayList<LanguageFilter> languages = presenter.getLanguageFilterArrayList();
                presenter.getExpertsCount();
                clearFiltersText.setOnClickListener(v -> onClearLanguageFilters(adapter, category, v));
                if (languages != null) {
                    // A selected chip shows the filter panel in place of the list; an unselected
                    // chip shows the list.
                    if (category.isSelescted()) {
                        contentLayout.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.VISIBLE);
                    } else {
                        contentLayout.setVisibility(View.VISIBLE);
                        filterLayout.setVisibility(View.GONE);
                    }
                    filterTitleText.setText(category.getName());
                    filterContentRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    // The adapter starts from the presenter's current selection, so reopening the
                    // panel shows earlier choices.
                    languageAdapter = new FilterLanguageAdapter(languages, presenter.getSelectedLanguages());
                    languageAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(languageAdapter);
                }
            } else if (category.getName().equals(requireContext().getString(R.string.sort_category))) {
                filterContentRecycler.invalidate();
                ArrayList<CategoryFilter> categories = presenter.getCategoryFilterArrayList();
                presenter.getExpertsCount();
                clearFiltersText.setOnClickListener(v -> onClearCategoryFilters(adapter, category, v));
                if (categories != null) {
                    contentLayout.setVisibility(category.isSelescted() ? View.GONE : View.VISIBLE);
                    filterLayout.setVisibility(category.isSelescted() ? View.VISIBLE : View.GONE);

                    filterTitleText.setText(category.getName());
                    filterContentRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    categoryAdapter = new FilterCategoryAdapter(categories, presenter.getSelectedCategories());
                    categoryAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(categoryAdapter);
                }
            } else if (category.getName().equals(requireContext().getString(R.string.sort_price))) {
                try {
                    presenter.getExpertsCount();
                    contentLayout.setVisibility(category.isSelescted() ? View.GONE : View.VISIBLE);
                    filterLayout.setVisibility(category.isSelescted() ? View.VISIBLE : View.GONE);
                    filterTitleText.setText(category.getName());
                    filterContentRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    // Uses the presenter's current range, so reopening keeps the chosen values;
                    // onClearPriceFilter replaces this adapter with one at the defaults.
                    FilterPriceAdapter priceAdapter = new FilterPriceAdapter(presenter.getPriceFilterResponse(), presenter.getPrice_from(), presenter.getPrice_to());
                    priceAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(priceAdapter);
                    clearFiltersText.setOnClickListener(v -> onClearPriceFilter(v));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (category.getName().equals(requireContext().getString(R.string.sort_bu))) {
                // Starts as an empty list, so a failed asset read still leaves a non-null list and
                // the panel opens with no options.
                ArrayList<FilterSortby> params = new ArrayList<>();
                presenter.getExpertsCount();
                clearFiltersText.setOnClickListener(v -> onClearSortbyFilters(adapter, category, v));
                try {
                    // The whole asset is read into one buffer, decoded as UTF-8 and parsed by Gson
                    // as a list of FilterSortby.
                    InputStream is = ZodiacApplication.get().getAssets().open("sort_params.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds FilterSortby objects rather than maps.
                    Type setType = new TypeToken<List<FilterSortby>>() {
                    }.getType();
                    params = (ArrayList<FilterSortby>) gson.fromJson(json, setType);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Gson can return null for empty input, and in that case the panel is not shown.
                if (params != null) {
                    contentLayout.setVisibility(category.isSelescted() ? View.GONE : View.VISIBLE);
                    filterLayout.setVisibility(category.isSelescted() ? View.VISIBLE : View.GONE);
                    filterTitleText.setText(category.getName());
                    // The sort-by options are laid out in two columns, matching filterDecoration's
                    // span of 2.
                    filterContentRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    sortbyAdapter = new FilterSortbyAdapter(params, presenter.getSelectedSortby());
                    filterContentRecycler.addItemDecoration(filterDecoration);
                    sortbyAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(sortbyAdapter);
                }
            }
        } else {
            if (category.getName().equals(requireContext().getString(R.string.sort_call))) {
                // Toggle chips pass their selected state straight to the presenter and refetch at
                // once, without using the panel.
                presenter.setCallAvailable(category.isSelescted());
                presenter.getExperts();
            } else if (category.getName().equals(requireContext().getString(R.string.sort_chat))) {
                presenter.setChatAvailable(category.isSelescted());
                presenter.getExperts();

            } else if (category.getName().equals(requireContext().getString(R.string.sort_online))) {
                presenter.setOnline(category.isSelescted());
                presenter.getExperts();

            }
        }
    }

    /**
     * Has no body, so language checkbox changes cause no count refresh or fetch from this
     * fragment.
     */
    @Override
    public void addLanguageToSelected(@NotNull String language) {
    }

    @Override
    public void delLanguageFromSelected(@NotNull String language) {
    }

    /**
     * Has no body; onClearPriceFilter also routes the price panel's changes here.
     */
    @Override
    public void onPriceRangeChanged(float price_from, float price_to) {
    }

    @Override
    public void addCategoryToSelected(@NotNull String category) {
    }

    @Override
    public void delCategoryFromSelected(@NotNull String category) {
    }

    @Override
    public void addSortbyToSelected(@NotNull String sortby) {
    }

    @Override
    public void delSortbyFromSelected(@NotNull String sortby) {
    }

    /**
     * Restricts the newInstance argument to the two mode constants during lint checks only; source
     * retention leaves nothing at runtime.
     */
    @IntDef({NEW_ADVISORS_MODE_SHORT, NEW_ADVISORS_MODE_FULL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsAdvisorsMode {
    }

    /**
     * Implemented by the parent fragment to open the full list and to handle taps on experts in
     * short mode.
     */
    public interface NewAdvisorsInteractionListener {
        void onSeeAllNewClicked();

        void onNewExpertClicked(Expert expert);
    }
}
