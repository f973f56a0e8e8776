/*
 * Shows a scrollable, paged list of experts through a ReadingsPresenter and a ReadingsAdapter, in
 * a mode picked by the category, newAdvisors and favourite fields, which callers set before the
 * view is built. In the default mode it also loads categories, coupons, refund notifications and
 * an embedded NewAdvisorsFragment. In category, new-advisors and favourite modes it shows a
 * horizontal strip of filter chips whose dropdowns swap the list for a filter panel. The presenter
 * reports results through the ReadingsContract.View callbacks, and the filter adapters report user
 * selections through the listener interfaces. Chat, call and coupon requests arrive as EventBus
 * events while the fragment is started.
 */
package com.pellatro.ui.readings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.adapter.CategoriesAdapter;
import com.pellatro.adapter.FiltersAdapter;
import com.pellatro.adapter.ReadingsAdapter;
import com.pellatro.adapter.filters.categories.FilterCategoryAdapter;
import com.pellatro.adapter.filters.languages.FilterLanguageAdapter;
import com.pellatro.adapter.filters.price.FilterPriceAdapter;
import com.pellatro.adapter.filters.sortby.FilterSortbyAdapter;
import com.pellatro.fragment.main.MainFragment;
import com.pellatro.fragment.main.NewAdvisorsFragment;
import com.pellatro.model.Categories;
import com.pellatro.model.CategoryFilter;
import com.pellatro.model.FilterSortby;
import com.pellatro.model.LanguageFilter;
import com.pellatro.ui.advisors.AdvisorsActivity;
import com.pellatro.ui.article.ArticleDetailsNoImgActivity;
import com.pellatro.ui.expert.profile.ExpertProfileActivity;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.ui.video.VideoFullscreenActivity;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.analytics.GoogleAnalyticsUtil;
import com.pellatro.util.analytics.SegmentUtil;
import com.pellatro.util.decorations.GridSpacingItemDecoration;
import com.pellatro.util.decorations.SpacesItemDecoration;
import com.pellatro.util.events.BalanceEvent;
import com.pellatro.util.events.CouponRedeemEvent;
import com.pellatro.util.events.OnBackPressedEvent;
import com.pellatro.util.events.StartChatFromMainEvent;
import com.pellatro.ui.views.CouponView;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * The type Readings fragment.
 */
public class ReadingsFragment extends MainFragment implements ReadingsContract.View, CategoriesAdapter.OnCategoryClickListener
        , NewAdvisorsFragment.NewAdvisorsInteractionListener,
        ReadingsAdapter.ExpertListener, FiltersAdapter.OnFilterClickListener, FilterPriceAdapter.OnPriceRangeChangedListener,
        FilterLanguageAdapter.OnLanguageItemChangedListener, FilterCategoryAdapter.OnCategoryItemChangedListener, FilterSortbyAdapter.OnSortbyChangedListener {
    /**
     * The constant REQUEST_CODE_EXPERT_CHANGED.
     */
    public static final int REQUEST_CODE_EXPERT_CHANGED = 133;

    /**
     * Pixel size of the activity horizontal margin, read in onCreate and used as the grid gap when
     * the list is laid out in landscape.
     */
    private int horizontalMargin;

    /**
     * List of experts. It scrolls inside nestedScrollView, so paging is driven by that outer
     * view's scroll position rather than by this list.
     */
    private RecyclerView recyclerView;
    private ReadingsAdapter readingsAdapter;
    /**
     * Holds one span in portrait and two otherwise. createItemDecoration reads its span count, so
     * it must be set before a decoration is built.
     */
    private GridLayoutManager gridLayoutManager;
    private CustomSwipeRefreshLayout swipeRefreshLayout;
    private View alertLayout;
    private TextView alertMessage;
    private TextView chooseFavText;
    /**
     * The Category.
     */
    private int category = -1;
    /**
     * Five dp converted to pixels, used as the top and bottom gap around each row in portrait.
     */
    private int spacing;

    /**
     * May be null. isFavourite treats null as false, but the raw value is still passed to the
     * presenter and to readingsAdapter.reset.
     */
    private Boolean favourite;
    /**
     * Text from setSearchString, passed to presenter.loadExpertList on each reload and each page.
     */
    private String searchString;
    /**
     * Decoration currently attached to recyclerView. onConfigurationChanged keeps this reference
     * so it can remove it before adding the decoration for the new orientation.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * The Presenter.
     */
    private ReadingsPresenter presenter;

    /**
     * Card that shows a single coupon. It is made visible only in the default mode, as checked in
     * setLayoutCouponVisibility.
     */
    private View couponCard;

    private NestedScrollView nestedScrollView;
    /**
     * The constant SAVE_STATE_IS_NEW_STYLE.
     */
    public static final String SAVE_STATE_IS_NEW_STYLE = "SAVE_STATE_IS_NEW_STYLE";
    /**
     * The constant SAVE_STATE_IS_NEED_NEW_CATEGORY.
     */
    public static final String SAVE_STATE_IS_NEED_NEW_CATEGORY = "SAVE_STATE_IS_NEED_NEW_CATEGORY";
    /**
     * Panel holding a dropdown's filter content. While it is visible, swipe-to-refresh only stops
     * the spinner and scroll paging is skipped.
     */
    private View filterLayout;
    private TextView filterTitle;

    private RecyclerView categoriesRecycler;
    private RecyclerView filterContentRecycler;

    /**
     * Chat or call type chosen by the last BalanceEvent or StartChatFromMainEvent. It is kept so
     * startCallOrChat can use it after the presenter has fetched the expert's profile.
     */
    private ChatType chatType;

    /**
     * Saved and restored through instance state. It selects the list view type in getListViewType
     * and the adapter's button style.
     */
    private boolean newStyle;

    /**
     * Id of the expert whose video or profile was last opened. On return, restartPendingVideo uses
     * it to find that row, and 0 means nothing is pending.
     */
    private long pendingExpertId;

    /**
     * Expert carried by the last sticky OnBackPressedEvent, handed to the adapter when the video
     * is restarted.
     */
    private Expert pendingExpert;
    /**
     * True while a non-empty search, or any search inside a category, is set. It stops initList
     * from fetching categories and coupons.
     */
    private boolean searchActive;
    /**
     * Set by the sticky back-press event and consumed in onResume, where it replaces a full reload
     * with a video restart.
     */
    private boolean pendingBackPressed = false;
    /**
     * Saved with newStyle. When newStyle is on, it chooses view type 0 (true) or -1 (false) in
     * getListViewType.
     */
    private boolean needNewCategory = true;
    private RelativeLayout advisorsContent;
    private TextView clearFiltersText;
    private Button applyFilterButton;

    private View refundLayout;
    private TextView checkWhyText;
    /**
     * -1 means the fragment is not in new-advisors mode. Any other value turns on filters and
     * registration-sorted loading.
     */
    private int newAdvisors = -1;
    /**
     * Two-column spacing used only by the sort-by grid. It is removed at the start of every
     * dropdown open, so re-opening sort-by never stacks a second copy.
     */
    private RecyclerView.ItemDecoration gridSpacingDecoration = new GridSpacingItemDecoration(2, 16, true);
    private View newAdvisorsLayout;
    /**
     * Filter chips built by the presenter from R.array.sort_titles. They are only set in
     * new-advisors mode or for a category other than -1 and 0, and otherwise stay null. The
     * add/del selection methods loop over this list.
     */
    private List<Categories> categories;
    private FilterLanguageAdapter languageFilterAdapter;
    private FilterCategoryAdapter categoryFilterAdapter;
    private FilterSortbyAdapter sortbyFilterAdapter;

    /**
     * Arguments stay empty. The mode comes from setCategory, setNewAdvisors, setFavourite and
     * setNewStyle, which must run before onCreateView and onViewCreated read those fields.
     */
    public static ReadingsFragment newInstance() {
        Bundle bundle = new Bundle();
        ReadingsFragment fragment = new ReadingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here rather than when the view is built, so both sizes exist before
        // setupRecyclerView calls createItemDecoration.
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        spacing = DpPxConvertor.dpToPx(5);

        // Restores the two style flags after recreation. The defaults match the fields' initial
        // values, so a bundle without the keys changes nothing.
        if (savedInstanceState != null) {
            newStyle = savedInstanceState.getBoolean(SAVE_STATE_IS_NEW_STYLE, false);
            needNewCategory = savedInstanceState.getBoolean(SAVE_STATE_IS_NEED_NEW_CATEGORY, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new presenter is created each time the view is created. Every presenter call in this
        // class assumes it is already set.
        presenter = new ReadingsPresenter(ReadingsFragment.class, getContext());
        // The initial chat-available filter follows newStyle.
        presenter.setChatAvailable(newStyle);
        presenter.sendScreen(getClass().getSimpleName());
        //If we from main screen (category = -1 & newAdvisors = -1) -> we need to get refund notifications
        if (category == -1 && newAdvisors == -1) {
            presenter.getRefundNotifications();
        }
        // Filter data is loaded for every non-default mode. New-advisors mode also requests it
        // again in the block below.
        if (category != -1 || newAdvisors != -1) {
            presenter.getFilters();
        }
        if (newAdvisors != -1) {
            presenter.getFilters();
            // Marks the presenter as serving new advisors before the view attaches. The chip list
            // is then built from the same sort titles used for categories.
            presenter.setIsNewAdvisors(true);
            //Adding filters here manual but all logic like categories
            categories = presenter.configureFiltersList(Arrays.asList(getResources().getStringArray(R.array.sort_titles)));
        }
        // Attached after the initial requests are issued and before a category is preselected
        // below.
        presenter.attachView(this);
        //If we from category or subcategory(category != -1) -> we need just to filters from category related
        if (category != -1 && category != 0) {
            // Category 0 is excluded along with -1, so only other ids are preselected. For
            // example, category 12 is sent as "12", and the chip list is built afterwards.
            presenter.addCategoryToSelected(category + "");
            //Getting categories from filters
            categories = presenter.configureFiltersList(Arrays.asList(getResources().getStringArray(R.array.sort_titles)));
        }
        return inflater.inflate(R.layout.fragment_readings, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound first, then listeners, then setupRecyclerView creates
        // readingsAdapter, which initList and the filter setup rely on.
        bindViews(view);
        setListeners();
        //Should setup this before counters
        setupRecyclerView();
        //Filters are shown for favourites, categories and new advisors
        if (isFavourite() || category != -1 || newAdvisors != -1) {
            // Favourites, category and new-advisors modes get the filter chip strip. The default
            // mode keeps categoriesRecycler in its layout state.
            setupCategoryFilters();
        }
        if (newAdvisors != -1) {
            setupCategoryFilters();
        }
        //Checking what content should be visible
        advisorsContent.setVisibility(View.VISIBLE);
        // Only the default mode embeds the new-advisors child. reloadNewAdvisors and
        // setNewAdvisorsVisibility act on this container.
        if (!isFavourite() && category == -1 && newAdvisors == -1) {
            showNewAdvisors();
        }
    }

    private void showNewAdvisors() {
        NewAdvisorsFragment fragment = NewAdvisorsFragment.newInstance(1);
        // replace keeps at most one child in the container, even if the view is rebuilt.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_new_advisors, fragment).commit();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        filterContentRecycler = view.findViewById(R.id.filter_content_recycler);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        alertLayout = view.findViewById(R.id.layout_alert);
        filterLayout = view.findViewById(R.id.filter_layout);
        alertMessage = view.findViewById(R.id.text_alert_msg);
        filterTitle = view.findViewById(R.id.text_view_filter_title);
        chooseFavText = view.findViewById(R.id.text_alert_choose_fav);
        couponCard = view.findViewById(R.id.coupon_card);
        nestedScrollView = view.findViewById(R.id.nested_scrollview);
        newAdvisorsLayout = view.findViewById(R.id.layout_new_advisors);
        categoriesRecycler = view.findViewById(R.id.categories_recycler);
        // Bound as a LinearLayout but stored as a View, since only its visibility is used.
        refundLayout = (LinearLayout) view.findViewById(R.id.refund_layout);
        checkWhyText = view.findViewById(R.id.tv_check_why);
        clearFiltersText = view.findViewById(R.id.tv_clear_filters);
        applyFilterButton = view.findViewById(R.id.button_apply_filter);
        advisorsContent = view.findViewById(R.id.advisors_content);
    }

    private void setListeners() {
        // Swipe and alert clicks go to the two handlers below.
        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        alertLayout.setOnClickListener(this::onAlertClick);
    }

    private void onSwipeRefresh() {
        // While a filter panel is open, a pull only stops the spinner. Otherwise the list restarts
        // from page 0 and the embedded new-advisors list reloads too.
        if (filterLayout.getVisibility() == View.GONE) {
            initList();
            reloadNewAdvisors();
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onAlertClick(View view) {
        // The empty-state alert only acts in favourites mode. It opens MainActivity with the
        // readers action and CLEAR_TOP, and closes the current host when that host is a different
        // activity.
        if (isFavourite()) {
            startActivity(new Intent(getLifecycleActivity(), MainActivity.class)
                    .setAction("intent.action.show.readers").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            if (!(getLifecycleActivity() instanceof MainActivity)) {
                requireActivity().finish();
            }
        }
    }

    private void reloadNewAdvisors() {
        // The child exists only in the default mode, so a missing fragment is skipped.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.layout_new_advisors);
        if (fragment != null) {
            ((NewAdvisorsFragment) fragment).reloadExperts();
        }
    }

    private int getListViewType() {
        // The result is passed to readingsAdapter.reset. New style gives 0 with needNewCategory or
        // -1 without it, and the old style always gives 3.
        if (newStyle) {
            return needNewCategory ? 0 : -1;
        } else {
            return 3;
        }
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        // In landscape the rows become a grid spaced by horizontalMargin with no edge spacing.
        // Otherwise each row gets spacing above and below, from the array {0, spacing, 0,
        // spacing}.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return isLandscape ? new GridSpacingItemDecoration(
                gridLayoutManager.getSpanCount(), horizontalMargin, false)
                : new SpacesItemDecoration(new int[]{0, spacing, 0, spacing});
    }

    /**
     * Init list.
     */
    public void initList() {
        // Analytics are sent only when no back-stack entry covers this screen, so a reload under a
        // pushed fragment is not counted as a view.
        if (getLifecycleActivity() != null && getLifecycleActivity().getSupportFragmentManager().getBackStackEntryCount() < 1) {
            trackScreenAndResume();
        }
        // Paging restarts at page 0. The adapter is cleared with the current view type, and the
        // button style is set before the notify so the rebuilt rows use it.
        presenter.setListPages(0);
        readingsAdapter.reset(getListViewType(), 7, favourite);
        readingsAdapter.setNeedNewButtonStyle(newStyle);
        readingsAdapter.notifyDataSetChanged();

        //If we are not showing new advisors -> we need to get all advisors
        if (newAdvisors == -1) {
            // Normal, favourites and category modes all load through loadExpertList with the
            // current search and favourite values.
            presenter.loadExpertList(searchString, favourite);
        } else {
            //load new experts
            presenter.addSortbyToSelected("registration_desc");
            // New-advisors mode selects registration-descending sort before querying, so the
            // newest experts come first.
            presenter.getExperts();
        }
        // Category chips and coupons exist only in the plain default list, not during search, in
        // favourites, in a category or in new-advisors mode.
        if (!isFavourite() && !searchActive && category == -1 && newAdvisors == -1) {
            fetchCategories();
            presenter.getCoupons();
        }
    }

    private void fetchCategories() {
        presenter.getCategories();
    }

    /**
     * Infinite scroll. diff is the scroll offset minus the largest reachable offset: with 3000 px
     * of content and a 1000 px viewport, scrollY 2000 gives diff 0 and triggers the next page. The
     * trigger fires only while scrolling down, and never while a filter panel is open.
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //Pageability for advisors
        if (filterLayout.getVisibility() == View.GONE) {
            View view = v.getChildAt(v.getChildCount() - 1);
            int diff = scrollY - (view.getMeasuredHeight() - v.getMeasuredHeight());
            if (diff >= 0 && scrollY > oldScrollY) {
                // The page number is advanced before any request, so each branch below fetches the
                // following page.
                presenter.incrementPage();
                // if we are from category we load the next page of the category
                if (category != -1  && category != 0) {
                    // The category is selected again on every page before getExperts, so the next
                    // page stays within that category.
                    presenter.addCategoryToSelected(category + "");
                    presenter.getExperts();
                }
                // if we are showing new advisors we load the next page sorted by registration
                if (newAdvisors != -1 && newAdvisors != 0) {
                    // New-advisors pages keep the registration-descending sort. The value 0 is
                    // excluded here just as it is for category.
                    presenter.addSortbyToSelected("registration_desc");
                    presenter.getExperts();
                }
                // otherwise we load the next page of the advisors list + user param for favourite
                if (category == -1 && newAdvisors == -1) {
                    // Default and favourites modes page through loadExpertList instead of
                    // getExperts.
                    presenter.loadExpertList(searchString, favourite);
                }
            }
            //Checking for video which should be released
            if (readingsAdapter != null) {
                // Passes the scroll view's on-screen bounds so the adapter can decide which row's
                // video to keep playing.
                Rect scrollBounds = new Rect();
                nestedScrollView.getHitRect(scrollBounds);
                readingsAdapter.checkVideo(scrollBounds);
            }
        }
    }

    @Override
    public void setCategories(List<Category> categoryList) {
        // Flattens one level of sublists, placing each parent before its children. For example,
        // [A{A1, A2}, B] becomes [A, A1, A2, B]. A null list leaves the adapter untouched.
        List<Category> categories = new ArrayList<>();
        if (categoryList != null) {
            for (Category category : categoryList) {
                categories.add(category);
                if (category.getSublist() != null) {
                    for (Category item : category.getSublist()) {
                        categories.add(item);
                    }
                }
            }
            readingsAdapter.setCategories(categories);
        }
    }

    /**
     * Sets category.
     *
     * @param category the category
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void loadCategories(int category) {
        // Stores the category and asks the presenter to open the category screen. The view is not
        // rebuilt here.
        setCategory(category);
        presenter.setShouldOpenCategoryScreen(true);
    }

    @Override
    public void showPlaceholder() {
        // The empty message depends on mode. Favourites also shows the hint to choose favourites,
        // and the list is hidden while the alert shows.
        if (isFavourite()) {
            alertMessage.setText(getString(R.string.error_message_no_favorites));
            chooseFavText.setVisibility(View.VISIBLE);
        } else {
            alertMessage.setText(getString(R.string.error_no_experts));
            chooseFavText.setVisibility(View.GONE);
        }
        alertLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hidePlaceholder() {
        recyclerView.setVisibility(View.VISIBLE);
        alertLayout.setVisibility(View.GONE);
    }

    @Override
    public void onOpenFullscreenVideo(Expert expert, Coupon coupon) {
        // Recorded so restartPendingVideo can find this expert's row when the user comes back.
        pendingExpertId = expert.getId();
        VideoFullscreenActivity.start(requireContext(), expert, coupon);
    }

    @Override
    public void onOpenProfile(Context context, long expertId) {
        launchIntent(ExpertProfileActivity.newIntent(context, expertId));
    }

    @Override
    public void showLoading() {
        // Avoids restarting the indicator when a swipe has already started it.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setExperts(List<Expert> experts) {
        readingsAdapter.setExperts(experts);
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    @Override
    public void onOpenProfile(long expertId, long couponId) {
        // Recorded so the row's video can be restarted on return, the same as for fullscreen
        // video.
        pendingExpertId = expertId;
        launchIntent(ExpertProfileActivity.newIntent(getContext(), expertId, couponId));
    }

    private void launchIntent(Intent intent) {
        // In favourites mode the profile is opened for a result, so an expert removed from
        // favourites there comes back through onActivityResult and is dropped from the list.
        if (isFavourite()) {
            startActivityForResult(intent, REQUEST_CODE_EXPERT_CHANGED);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onNewExpertClicked(Expert expert) {
        launchIntent(ExpertProfileActivity.newIntent(getContext(), expert.getId()));
    }

    @Override
    public void onSeeAllNewClicked() {
        AdvisorsActivity.showNew(getContext());
    }

    private boolean isFavourite() {
        // Null-safe unboxing: a null favourite counts as not favourites.
        return favourite != null && favourite;
    }

    @Override
    public void onCouponAdded() {
        // A redeemed coupon can change what the list shows, so both the experts and the coupons
        // are reloaded.
        presenter.loadExpertList(searchString, favourite);
        presenter.getCoupons();
    }

    @Override
    public void setLayoutCouponVisibility(int visibility) {
        // The card is only ever toggled in the default mode. In the other modes it keeps its
        // layout visibility.
        if (category == -1 && !isFavourite() && newAdvisors == -1) {
            couponCard.setVisibility(visibility);
        }
    }

    @Override
    public void showCoupon(Coupon coupon) {
        CouponView couponView = couponCard.findViewById(R.id.coupon_view);
        couponView.showCoupon(coupon);
    }

    @Override
    public void setCoupons(List<Coupon> coupons) {
        readingsAdapter.setCoupons(coupons);
    }

    @Override
    public void setCouponText(Coupon coupon) {
        readingsAdapter.setCouponText(coupon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful result for REQUEST_CODE_EXPERT_CHANGED that carries data. If
        // the extra is missing, 0 is passed to deleteExpert.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EXPERT_CHANGED && data != null) {
            long expertId = data.getLongExtra("EXTRA_EXPERT_FAVORITE_DELETED",
                    0L);
            readingsAdapter.deleteExpert(expertId);
            // The pending id is cleared, so the deleted expert's video is not restarted on resume.
            pendingExpertId = 0L;

            // The placeholder follows the adapter's remaining item count after the deletion.
            if (readingsAdapter.getItemCount() > 0)
                hidePlaceholder();
            else
                showPlaceholder();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait counts as landscape here and gets two spans.
        boolean isLandscape = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;

        int spanCount = isLandscape ? 2 : 1;

        // Reuses the existing manager when there is one, changing only its span count.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), spanCount);
        } else {
            gridLayoutManager.setSpanCount(spanCount);
        }

        if (recyclerView != null) {
            // The adapter is detached and reattached around the layout swap so every row is
            // rebound with the new spans. The old decoration is removed before
            // createItemDecoration reads the new span count.
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = createItemDecoration();
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(readingsAdapter);
        } else {
            // When the view is not bound yet, the full setup path builds the list from scratch.
            setupRecyclerView();
        }
    }

    private void trackScreenAndResume() {
        // Analytics need a host activity. The adapter's onResume runs whenever the adapter exists.
        if (getLifecycleActivity() != null) {
            GoogleAnalyticsUtil.sendScreen(getLifecycleActivity(), "Main Readings");
            SegmentUtil.INSTANCE.trackScreen("Main Readings Screen");
        }
        if (readingsAdapter != null) {
            readingsAdapter.onResume();
        }
    }

    private void setupRecyclerView() {
        try {
            // Looked up again from the fragment's root view instead of relying on bindViews.
            recyclerView = getView().findViewById(R.id.recycler_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // Same rule as onConfigurationChanged: two spans whenever the device is not in portrait.
        int spanCount = getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT ? 2 : 1;
        gridLayoutManager = new GridLayoutManager(getLifecycleActivity(), spanCount);
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The listener sits on the outer NestedScrollView because the RecyclerView scrolls inside
        // it, and onNestedScroll handles both paging and video checks.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        presenter.setListPages(0);
        // A new adapter is built from the current category and newAdvisors values, so those
        // setters must run before onViewCreated.
        readingsAdapter = new ReadingsAdapter(getContext(), this, category, newAdvisors);
        recyclerView.setAdapter(readingsAdapter);
        // The header decoration is built from the same adapter instance, so it must follow the
        // adapter's creation.
        RecyclerHeadersDecoration headersDecor = new RecyclerHeadersDecoration(readingsAdapter);
        recyclerView.addItemDecoration(headersDecor);
    }

    private void restartPendingVideo() {
        if (readingsAdapter != null && pendingExpertId != 0L) {
            // Looks up the row of the expert opened last. NO_POSITION means that expert is no
            // longer in the list, and then nothing is restarted.
            int expertPosition = readingsAdapter.getExpertPosition(pendingExpertId);
            if (expertPosition != RecyclerView.NO_POSITION) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(expertPosition);
                readingsAdapter.restartVideo(viewHolder, pendingExpert);
            }
            // Cleared whether or not the row was found, so each return attempts at most one
            // restart.
            pendingExpertId = 0;
            pendingExpert = null;
        }
    }

    /**
     * Sticky, so an event posted while the fragment was stopped is delivered on register in
     * onStart, before onResume reads the flag. Removing it stops it from being delivered again.
     */
    @Subscribe(sticky = true)
    public void onEvent(OnBackPressedEvent event) {
        pendingBackPressed = true;
        pendingExpert = event.getExpert();
        EventBus.getDefault().removeStickyEvent(OnBackPressedEvent.class);
    }

    @Subscribe
    public void onEvent(BalanceEvent event) {
        // Defaults to audio and switches to text only when the message equals "intent_start_chat".
        chatType = ChatType.AUDIO;
        if (event.message.equals("intent_start_chat")) {
            chatType = ChatType.TEXT;
        }
        // Start Chat or Call immediately, otherwise load the expert's profile first
        if (!readingsAdapter.startChatCall(event.id, chatType)) {
            // When the adapter cannot start the session from its own rows, the profile is fetched
            // instead. The presenter then calls startCallOrChat, which uses the chatType stored
            // here.
            presenter.attachProfilePresenterView();
            presenter.getProfileDetails(event.id);
        }
    }

    @Subscribe
    public void onEvent(StartChatFromMainEvent event) {
        // Same choice as BalanceEvent, but read from the event's type, with map parameters passed
        // through to the adapter.
        chatType = ChatType.AUDIO;
        if (event.type.equals("intent_start_chat")) {
            chatType = ChatType.TEXT;
        }
        // Start Chat or Call immediately, otherwise load the expert's profile first
        if (!readingsAdapter.startChatCallCurlId(event.id, event.mapParams, chatType)) {
            presenter.attachProfilePresenterView();
            presenter.getProfileDetails(event.id);
        }
    }

    @Subscribe
    public void onEvent(CouponRedeemEvent event) {
        // Redeeming goes through the presenter, which calls onCouponAdded when it is done.
        presenter.addCoupon(event.getCouponId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells MainActivity which navigation item and title to show: favourites when favourite is
        // true, otherwise advisors.
        if (getLifecycleActivity() instanceof MainActivity) {
            if (favourite != null && favourite) {
                ((MainActivity) getLifecycleActivity()).onFragmentResumed(R.id.nav_favourite, getString(R.string.favorites), true, true);
            } else {
                ((MainActivity) getLifecycleActivity()).onFragmentResumed(R.id.nav_home, getString(R.string.advisors), true, true);
            }
        }

        // Returning via back press restarts the paused video instead of reloading, which keeps the
        // list position. Every other resume reloads from page 0.
        if (pendingBackPressed) {
            pendingBackPressed = false;
            restartPendingVideo();
        } else {
            initList();
        }
    }

    @Override
    public void onDestroyView() {
        if (readingsAdapter != null) {
            // The adapter's player is released before the presenter is detached and the view is
            // destroyed.
            readingsAdapter.releasePlayer();
        }
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started. Events posted while stopped are lost, except the sticky
        // back-press event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        if (readingsAdapter != null) {
            // Video is stopped on every pause, and onResume restarts it or reloads the list.
            readingsAdapter.stopVideo();
        }
        super.onPause();
    }

    @Override
    public void startCallOrChat(Expert expert) {
        // Uses the chatType chosen by the event that led to this profile load.
        readingsAdapter.startCallOrChat(getLifecycleActivity(), expert, chatType);
    }

    public void setNewStyle(boolean newStyle) {
        this.newStyle = newStyle;
    }

    @Override
    public void showNewStyle() {
        // Switches the adapter to view type 0 with new-style buttons, and sets both flags so later
        // calls to getListViewType also return 0.
        readingsAdapter.reset(0, 7, favourite);
        readingsAdapter.setNeedNewButtonStyle(true);
        readingsAdapter.notifyDataSetChanged();
        newStyle = true;

        needNewCategory = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the two style flags survive recreation. The mode fields come from the setters
        // again.
        outState.putBoolean(SAVE_STATE_IS_NEW_STYLE, newStyle);
        outState.putBoolean(SAVE_STATE_IS_NEED_NEW_CATEGORY, needNewCategory);
    }

    /**
     * Sets need category.
     *
     * @param needNewCategory the need new category
     */
    public void setNeedCategory(boolean needNewCategory) {
        // Read by getListViewType on the next initList when newStyle is on.
        this.needNewCategory = needNewCategory;
    }

    /**
     * Is need category boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isNeedCategory() {
        return needNewCategory;
    }

    /**
     * Sets search string.
     *
     * @param sortString the search string
     */
    public void setSearchString(String sortString) {
        // An empty search outside a category shows the new-advisors strip again and allows
        // categories and coupons to load. Any other search hides the strip. newAdvisorsLayout must
        // already be bound, and the stored string is used on the next initList.
        if (sortString.isEmpty() && category == -1) {
            setNewAdvisorsVisibility(true);
            searchActive = false;
        } else {
            setNewAdvisorsVisibility(false);
            searchActive = true;
        }

        this.searchString = sortString;
    }

    private void setNewAdvisorsVisibility(boolean isVisible) {
        // Collapses the new-advisors container completely rather than leaving blank space.
        newAdvisorsLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefundView(Bundle data) {
        // The listener is attached only while the notice is hidden, so repeated notices keep the
        // first data. A tap hides the notice and opens the article built from that data.
        if (refundLayout.getVisibility() == View.GONE) {
            refundLayout.setVisibility(View.VISIBLE);
            checkWhyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refundLayout.setVisibility(View.GONE);
                    ArticleDetailsNoImgActivity.start(getLifecycleActivity(), data);
                }
            });
        }
    }

    /**
     * Sets new advisors.
     *
     * @param newAdvisors the new advisors
     */
    public void setNewAdvisors(int newAdvisors) {
        this.newAdvisors = newAdvisors;
    }

    @Override
    public void onCategoryClick(Category category) {
        // Opens the category in its own activity instead of filtering this list.
        AdvisorsActivity.start(getContext(), category);
    }

    private void setupCategoryFilters() {
        // A new chip adapter is created on each call. With no chip list, for example in favourites
        // mode, the strip is shown empty.
        FiltersAdapter filtersAdapter = new FiltersAdapter();
        if (categories != null){
            filtersAdapter.setFilteres(categories);
        }
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoriesRecycler.setAdapter(filtersAdapter);
        //Create filter from ready list of filters
        categoriesRecycler.setVisibility(View.VISIBLE);
        if (newAdvisors != -1) {
            categoriesRecycler.setVisibility(View.VISIBLE);
        }
        //If category exist -> set this category immediately
        if (category != -1 && category != 0) {
            // Goes through this class's addCategoryToSelected, so the presenter selection, the
            // result count and the chip highlight are all updated.
            addCategoryToSelected(category + "");
        }
        filtersAdapter.setCallback(this::onFilterClick);
    }

    @Override
    public void addCategoryToSelected(@NotNull String categoryId) {
        // The count is refreshed for the apply button. The Category chip, matched by its display
        // name, is highlighted only while the presenter holds at least one selected category.
        presenter.addCategoryToSelected(categoryId);
        presenter.getExpertsCount();
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_category))) {
                    if (presenter.getSelectedCategories() != null && presenter.getSelectedCategories().size() != 0) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    } else {
                        filtersAdapter.setupValuesSelected(false, filteredItem);
                    }
                }
            }
        }
    }

    @Override
    public void delCategoryFromSelected(@NotNull String categoryId) {
        // Mirror of addCategoryToSelected. Removing the last category turns the Category chip
        // highlight off.
        presenter.delCategoryFromSelected(categoryId);
        presenter.getExpertsCount();
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_category))) {
                    if (presenter.getSelectedCategories() != null && presenter.getSelectedCategories().size() != 0) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    } else {
                        filtersAdapter.setupValuesSelected(false, filteredItem);
                    }
                }
            }
        }
    }

    @Override
    public void onFilterClick(Categories filteredItem) {
        // Dropdown chips open the filter panel. Call, chat and online chips are toggles that query
        // again at once with the chip's new state.
        if (filteredItem.isDropdown()) {
            FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
            // Drops the sort-by grid spacing so the language, category and price lists are not
            // padded.
            filterContentRecycler.removeItemDecoration(gridSpacingDecoration);
            // Rebound on each open, so Apply always acts on the chip that opened the panel.
            applyFilterButton.setOnClickListener(view -> {
                onDropdownApplyClick(filtersAdapter, filteredItem, view);
            });
            if (filteredItem.getName().equals(requireContext().getString(R.string.sort_language))) {

                // The panel opens only when the presenter has a language list. A null list leaves
                // the current panel state unchanged.
                ArrayList<LanguageFilter> list = presenter.getLanguageFilterArrayList();

                presenter.getExpertsCount();

                clearFiltersText.setOnClickListener(view -> {
                    onClearLanguageClick(filtersAdapter, filteredItem, view);
                });

                if (list != null) {
                    // The panel follows the chip's selected state, so tapping the same chip again
                    // closes it and shows the list.
                    if (filteredItem.isSelescted()) {
                        advisorsContent.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.VISIBLE);
                    } else {
                        advisorsContent.setVisibility(View.VISIBLE);
                        filterLayout.setVisibility(View.GONE);
                    }
                    filterTitle.setText(filteredItem.getName());
                    filterContentRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    // Built with the presenter's current selection, so reopening shows the earlier
                    // ticks.
                    languageFilterAdapter = new FilterLanguageAdapter(list, presenter.getSelectedLanguages());
                    languageFilterAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(languageFilterAdapter);
                }
            } else if (filteredItem.getName().equals(requireContext().getString(R.string.sort_category))) {
                filterContentRecycler.invalidate();
                // Same flow as languages, using the presenter's category list and selected
                // categories.
                ArrayList<CategoryFilter> list = presenter.getCategoryFilterArrayList();

                presenter.getExpertsCount();
                clearFiltersText.setOnClickListener(view -> {
                    onClearCategoryClick(filtersAdapter, filteredItem, view);
                });

                if (list != null) {
                    if (filteredItem.isSelescted()) {
                        advisorsContent.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.VISIBLE);
                    } else {
                        advisorsContent.setVisibility(View.VISIBLE);
                        filterLayout.setVisibility(View.GONE);
                    }
                    filterTitle.setText(filteredItem.getName());
                    filterContentRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    categoryFilterAdapter = new FilterCategoryAdapter(list, presenter.getSelectedCategories());
                    categoryFilterAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(categoryFilterAdapter);
                }
                //Price filter
            } else if (filteredItem.getName().equals(requireContext().getString(R.string.sort_price))) {
                try {
                    presenter.getExpertsCount();
                    if (filteredItem.isSelescted()) {
                        advisorsContent.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.VISIBLE);
                    } else {
                        advisorsContent.setVisibility(View.VISIBLE);
                        filterLayout.setVisibility(View.GONE);
                    }
                    filterTitle.setText(filteredItem.getName());
                    filterContentRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    // Starts the slider at the presenter's current range. Any exception from
                    // building the price panel is caught, so the tap does nothing more.
                    FilterPriceAdapter priceFilterAdapter = new FilterPriceAdapter(presenter.getPriceFilterResponse(), presenter.getPrice_from(), presenter.getPrice_to());
                    priceFilterAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(priceFilterAdapter);
                    clearFiltersText.setOnClickListener(view -> onClearPriceClick(view));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (filteredItem.getName().equals(requireContext().getString(R.string.sort_bu))) {
                // Sort options come from the bundled sort_params.json parsed by Gson. If reading
                // fails, the empty list keeps the panel openable with no items. If parsing yields
                // null, the panel is not opened.
                ArrayList<FilterSortby> value = new ArrayList<>();
                presenter.getExpertsCount();
                clearFiltersText.setOnClickListener(view -> onClearSortbyClick(filtersAdapter, filteredItem, view));
                try {
                    InputStream is = ZodiacApplication.get().getAssets().open("sort_params.json");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    String json = new String(buffer, "UTF-8");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<FilterSortby>>() {
                    }.getType();
                    value = gson.fromJson(json, listType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (value != null) {
                    if (filteredItem.isSelescted()) {
                        advisorsContent.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.VISIBLE);
                    } else {
                        advisorsContent.setVisibility(View.VISIBLE);
                        filterLayout.setVisibility(View.GONE);
                    }
                    filterTitle.setText(filteredItem.getName());
                    // Sort options are laid out in two columns, with gridSpacingDecoration added
                    // below and removed on the next dropdown open.
                    filterContentRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    sortbyFilterAdapter = new FilterSortbyAdapter(value, presenter.getSelectedSortby());
                    filterContentRecycler.addItemDecoration(gridSpacingDecoration);
                    sortbyFilterAdapter.setCallback(this);
                    filterContentRecycler.setAdapter(sortbyFilterAdapter);
                }
            }
        } else if (filteredItem.getName().equals(requireContext().getString(R.string.sort_call))) {
            // Toggle chips pass their new selected state straight to the presenter and query
            // again. They have no panel.
            presenter.setCallAvailable(filteredItem.isSelescted());
            presenter.getExperts();
        } else if (filteredItem.getName().equals(requireContext().getString(R.string.sort_chat))) {
            presenter.setChatAvailable(filteredItem.isSelescted());
            presenter.getExperts();
        } else if (filteredItem.getName().equals(requireContext().getString(R.string.sort_online))) {
            presenter.setOnline(filteredItem.isSelescted());
            presenter.getExperts();
        }
    }

    private void onClearPriceClick(View view) {
        // Clears every filter, not only price. Then it rebuilds the slider at 1.99 to 14.99, the
        // same bounds that resetFilters writes, and refreshes the count.
        resetFilters();
        FilterPriceAdapter priceFilterAdapter = new FilterPriceAdapter(presenter.getPriceFilterResponse(),
                1.99f, 14.99f);
        presenter.setPrice_from(1.99f);
        presenter.setPrice_to(14.99f);
        presenter.getExpertsCount();
        priceFilterAdapter.setCallback(this);
        filterContentRecycler.setAdapter(priceFilterAdapter);
    }

    private void onClearSortbyClick(FiltersAdapter filtersAdapter, Categories filteredItem, View view) {
        // Each clear action wipes all selections and then un-highlights the chip whose panel is
        // open.
        resetFilters();
        filtersAdapter.setupValuesSelected(false, filteredItem);
    }

    private void onClearCategoryClick(FiltersAdapter filtersAdapter, Categories filteredItem, View view) {
        resetFilters();
        filtersAdapter.setupValuesSelected(false, filteredItem);
    }

    private void onClearLanguageClick(FiltersAdapter filtersAdapter, Categories filteredItem, View view) {
        resetFilters();
        filtersAdapter.setupValuesSelected(false, filteredItem);
    }

    /**
     * Marks the chip selected, closes the panel and runs the query with whatever the presenter now
     * holds.
     */
    private void onDropdownApplyClick(FiltersAdapter filtersAdapter, Categories filteredItem, View view) {
        filtersAdapter.setSelected(filteredItem, 0);
        advisorsContent.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.GONE);
        presenter.getExperts();
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public void addSortbyToSelected(@NotNull String sortbyId) {
        // The Sort by chip is highlighted only while at least one sort option is selected. Sort by
        // is matched by the R.string.sort_bu label.
        presenter.addSortbyToSelected(sortbyId);
        presenter.getExpertsCount();
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_bu))) {
                    if (presenter.getSelectedSortby() != null && presenter.getSelectedSortby().size() != 0) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    } else {
                        filtersAdapter.setupValuesSelected(false, filteredItem);
                    }
                }
            }
        }
    }

    @Override
    public void delSortbyFromSelected(@NotNull String sortbyId) {
        // Mirror of addSortbyToSelected. Removing the last option clears the chip highlight.
        presenter.delSortbyFromSelected(sortbyId);
        presenter.getExpertsCount();
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_bu))) {
                    if (presenter.getSelectedSortby() != null && presenter.getSelectedSortby().size() != 0) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    } else {
                        filtersAdapter.setupValuesSelected(false, filteredItem);
                    }
                }
            }
        }
    }

    @Override
    public void showCount(int count) {
        // Shows the presenter's expert count for the current selection on the Apply button.
        applyFilterButton.setText(requireContext().getString(R.string.avg_results, count + ""));
    }

    @Override
    public void onPriceRangeChanged(float from, float to) {
        // Stores both ends and refreshes the count.
        presenter.setPrice_from(from);
        presenter.setPrice_to(to);
        presenter.getExpertsCount();
        //Update the selection state of the price filter
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_price))) {
                    // The Price chip is highlighted only when both ends, turned to strings, differ
                    // from the presenter's price response values. For example, if only "from" is
                    // moved, the chip stays off.
                    if (!(presenter.getPrice_from() + "").equals(presenter.getPriceFilterResponse().getFrom()) && !(presenter.getPrice_to() + "").equals(presenter.getPriceFilterResponse().getTo())) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    } else {
                        filtersAdapter.setupValuesSelected(false, filteredItem);
                    }
                }
            }
        }
    }

    @Override
    public void addLanguageToSelected(@NotNull String languageId) {
        // After adding, the Language chip is highlighted whenever the presenter's selected list is
        // non-null, whatever its size.
        presenter.addLanguageToSelected(languageId);
        presenter.getExpertsCount();
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_language))) {
                    if (presenter.getSelectedLanguages() != null) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    }
                }
            }
        }
    }

    @Override
    public void delLanguageFromSelected(@NotNull String languageId) {
        // After removing, the chip is highlighted only while at least one language stays selected.
        presenter.delLanguageFromSelected(languageId);
        presenter.getExpertsCount();
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        if (filtersAdapter != null) {
            for (Categories filteredItem : categories) {
                if (filteredItem.getName().equals(requireContext().getString(R.string.sort_language))) {
                    if (presenter.getSelectedLanguages() != null && presenter.getSelectedLanguages().size() != 0) {
                        filtersAdapter.setupValuesSelected(true, filteredItem);
                    } else {
                        filtersAdapter.setupValuesSelected(false, filteredItem);
                    }
                }
            }
        }
    }

    private void resetFilters() {
        // Clears the applied flag and every selection in the presenter, resets price to 1.99 to
        // 14.99, and turns off every chip.
        presenter.setFilterApplied(false);
        FiltersAdapter filtersAdapter = (FiltersAdapter) categoriesRecycler.getAdapter();
        presenter.clearSelectedLanguages();
        presenter.clearSelectedCategories();
        presenter.clearSelectedSortby();
        presenter.setPrice_from(1.99f);
        presenter.setPrice_to(14.99f);
        // categoriesRecycler must already hold a FiltersAdapter here. Callers reach this method
        // only from panels opened through a chip.
        filtersAdapter.deselectAll();
        try {
            // The language and category panel adapters are created only when their dropdown is
            // first opened, so each deselect is guarded and the reset continues without them.
            languageFilterAdapter.deselectAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            categoryFilterAdapter.deselectAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMapParams(HashMap<String, Object> mapParams) {
        // Forwards to the presenter, so this can be called only after onCreateView has created it.
        presenter.setMapParams(mapParams);
    }

}
