/*
 * Drives the expert list screen by handing network work to profile, expert-list, refunds, filters,
 * category and coupon presenters and turning their callbacks into calls on the readings view.
 * Filter selections, price range, service flags and the page index are kept as fields here.
 * loadExpertList and getExperts read those fields to send either a plain category query or an
 * ExpertListRequest, and showExperts pushes the resulting page to the view. Setters must run
 * before a load for their values to be sent, and onDestroyView detaches the sub-presenters and
 * removes the preference listener. For brand 1 before the app has been opened, loading waits for
 * the stored dashboard state to change.
 */
package com.pellatro.ui.readings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.Categories;
import com.pellatro.model.CategoryFilter;
import com.pellatro.model.ExpertListRequest;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.LanguageFilter;
import com.pellatro.model.Price;
import com.pellatro.model.PriceFilter;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.presentation.category.CategoryContract;
import com.pellatro.presentation.category.CategoryPresenter;
import com.pellatro.fragment.experts_busy.ExpertListContract;
import com.pellatro.fragment.experts_busy.ExpertListPresenter;
import com.pellatro.fragment.private_messages.ProfileContract;
import com.pellatro.fragment.private_messages.ProfilePresenter;
import com.pellatro.presentation.filters.FiltersContract;
import com.pellatro.presentation.filters.FiltersPresenter;
import com.pellatro.presentation.refunds.RefundsContract;
import com.pellatro.presentation.refunds.RefundsPresenter;
import com.pellatro.ui.coupon.list.CouponContract;
import com.pellatro.ui.coupon.list.CouponPresenter;
import com.pellatro.ui.coupon.list.CouponsFragment;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.analytics.SegmentUtil;
import com.pellatro.util.analytics.common.Analytics;
import com.pellatro.util.analytics.common.Events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the sub-presenters' View contracts so this one object receives all of their callbacks
 * and relays them to the readings view.
 */
public class ReadingsPresenter extends BasePresenter<ReadingsContract.View> implements ReadingsContract.Presenter, CouponContract.View, CategoryContract.View,ProfileContract.View, ExpertListContract.View, RefundsContract.View, FiltersContract.View {

    private Context context;
    private SharedPreferences.OnSharedPreferenceChangeListener dashboardStateListener;
    /**
     * Extra query parameters for the next plain expert request; they are cleared when experts or
     * an error come back, so each set applies to one response.
     */
    private HashMap<String, Object> mapParams = new HashMap<>();

    public ArrayList<LanguageFilter> getLanguageFilterArrayList() {
        return languageFilters;
    }

    public ArrayList<CategoryFilter> getCategoryFilterArrayList() {
        return categoryFilters;
    }

    private ProfileContract.Presenter profilePresenter;
    private ExpertListContract.Presenter expertListPresenter;

    private boolean shouldOpenCategoryScreen;
    private RefundsContract.Presenter refundsPresenter;
    private ArrayList<LanguageFilter> languageFilters;
    private ArrayList<CategoryFilter> categoryFilters;
    private FiltersContract.Presenter filtersPresenter;
    private CategoryContract.Presenter categoryPresenter;
    private CouponContract.Presenter couponPresenter;

    /**
     * Zero-based page index; the offset is listPages*6, so listPages 2 requests experts starting
     * at 12.
     */
    private int listPages = 0;
    private int status = 1;
    private boolean newAdvisors = false;
    private String sort = "";
    /**
     * Default price range sent with every filtered or count request until setPrice_from or
     * setPrice_to replace it.
     */
    private float priceFrom = 1.99f;
    private float priceTo = 14.99f;
    private boolean availableOnly = false;
    private boolean filterApplied = false;
    /**
     * These two flags decide the service string from getServiceFilter; setChatAvailable also
     * pushes its value to the expert list presenter, while callAvailable is only stored.
     */
    private boolean chatAvailable = false;
    private boolean callAvailable = false;
    private String service = "any";
    /**
     * Selection lists stay null until their first add and are passed to the request as they are,
     * null included.
     */
    private ArrayList<String> selectedLanguages = null;
    private ArrayList<String> selectedCategories = null;
    private ArrayList<String> selectedSortby = null;
    private PriceFilter priceFilter = null;


    /**
     * Creates each sub-presenter and attaches this presenter as its view before any request can be
     * made; only the coupon presenter is tagged with CouponsFragment.
     */
    ReadingsPresenter(Object tag, Context context) {
        setRequestTag(tag);
        profilePresenter = new ProfilePresenter(ReadingsFragment.class);
        profilePresenter.attachView(this);

        expertListPresenter = new ExpertListPresenter(ReadingsFragment.class);
        expertListPresenter.attachView(this);

        refundsPresenter = new RefundsPresenter(ReadingsFragment.class);
        refundsPresenter.attachView(this);
        filtersPresenter = new FiltersPresenter(ReadingsFragment.class);
        filtersPresenter.attachView(this);
        categoryPresenter = new CategoryPresenter(ReadingsFragment.class);
        categoryPresenter.attachView(this);
        couponPresenter = new CouponPresenter(CouponsFragment.class);
        couponPresenter.attachView(this);
        this.context = context;
    }

    /**
     * Checks each top-level category and then one level of its sublist, returning the first id
     * match or null; categories nested deeper are not searched.
     */
    private Category findCategoryById(List<Category> categories, int categoryId) {
        for (Category category : categories) {
            if (category.getId() == categoryId) {
                return category;
            }
            if (category.getSublist() != null) {
                for (Category sublist : category.getSublist()) {
                    if (sublist.getId() == categoryId) {
                        return sublist;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps the two flags to a service value: call only gives "only_call", chat only gives
     * "only_chat", and both or neither give "any".
     */
    private String getServiceFilter() {
        if (isCallAvailable() && isChatAvailable()) {
            return "any";
        }else if(isCallAvailable() && !isChatAvailable()) {
            return "only_call";
        }else if(!isCallAvailable() && isChatAvailable()) {
            return "only_chat";
        }else if(!isCallAvailable() && !isChatAvailable()){
            return "any";
        }
        return "any";
    }

    /**
     * Reacts only to the dashboard_state key; it unregisters the listener before loading so the
     * load runs once, using the service and chat values captured when the listener was created.
     */
    private void onPreferenceChanged(String service1, Boolean chatAvailable1, SharedPreferences sharedPreferences, String key) {
        if (key.equals("dashboard_state")) {
            getView().hideLoading();
            SharedPreferenceHelper.getSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(dashboardStateListener);
            loadExperts(service1, chatAvailable1);
        }
    }

    /**
     * Runs the dashboard check first, then picks the plain category query or the filtered request
     * depending on filterApplied.
     */
    private void loadExperts(String service, Boolean chatAvailable) {
        checkDashboardState();

        final Integer count = 6;
        // With listPages 0 the offset is 0, and with listPages 3 it is 18.
        final int offset = listPages > 0 ? listPages * 6 : 0;

        if (!filterApplied) {
            getExperts(count, getView().getCategory(), service, chatAvailable, offset);
        } else {
            final ExpertListRequest expertListRequest = new ExpertListRequest();
            expertListRequest.setService(this.service);
            // Only the first selected sort key is sent, even when several are selected.
            if (selectedSortby != null && selectedSortby.size() > 0) {
                expertListRequest.setSort(selectedSortby.get(0));
            }
            expertListRequest.setAvailableOnly(availableOnly);
            expertListRequest.setService(getServiceFilter());
            expertListRequest.setLanguages(selectedLanguages);
            expertListRequest.setCategories(selectedCategories);
            // Price bounds are sent as strings, such as "1.99" and "14.99" with the default range.
            expertListRequest.setPrice(new Price("" + getPrice_from(), "" + getPrice_to()));
            expertListRequest.setCount(count);
            expertListRequest.setOffset(offset);

            expertListPresenter.getExperts(expertListRequest);
        }
    }

    private void checkDashboardState() {
        // Only brand 1 with a stored state of 2 switches on the new style; resetting the state to
        // 0 keeps the switch from repeating on later loads.
        if (SharedPreferenceHelper.getBrandId(context) == 1 && SharedPreferenceHelper.getDashboardState(context) == 2) {
            SharedPreferenceHelper.setDashboardState(context, 0);
            expertListPresenter.setChatAvailable(true);
            getView().showNewStyle();
        }
    }

    @Override
    public void addCategoryToSelected(@NotNull String key) {
        // The list is created on the first add and duplicates are kept; the del methods remove
        // every copy.
        if (selectedCategories == null) selectedCategories = new ArrayList<>();
        selectedCategories.add(key);
    }

    @Override
    public void addCoupon(int couponId) {
        couponPresenter.addCoupon(couponId);
    }

    @Override
    public void addLanguageToSelected(@NotNull String key) {
        if (selectedLanguages == null) selectedLanguages = new ArrayList<>();
        selectedLanguages.add(key);
    }

    @Override
    public void addSortbyToSelected(@NotNull String key) {
        if (selectedSortby == null) selectedSortby = new ArrayList<>();
        selectedSortby.add(key);
    }

    @Override
    public void attachProfilePresenterView() {
        profilePresenter.attachView(this);
    }

    @Override
    public void clearSelectedCategories() {
        // Does nothing on a null or empty list, so a second clear in a row sends no count request.
        if (selectedCategories != null && selectedCategories.size() > 0) {
            selectedCategories.clear();
            final String value = "" + selectedCategories;
            getExpertsCount();
        }
    }

    @Override
    public void clearSelectedLanguages() {
        if (selectedLanguages != null && selectedLanguages.size() > 0) {
            selectedLanguages.clear();
            getExpertsCount();
        }
    }

    @Override
    public void clearSelectedSortby() {
        if (selectedSortby != null && selectedSortby.size() > 0) {
            selectedSortby.clear();
            // Re-adds the registration sort after a clear so the new-advisors order survives a
            // reset.
            if (newAdvisors) {
                selectedSortby.add("registration_desc");
            }
            final String value = "" + selectedSortby;
            getExpertsCount();
        }
    }

    @Override
    public List<Categories> configureFiltersList(List<String> list) {
        final List<Categories> categories = new ArrayList<>();
        for (String s : list) {
            categories.add(new Categories(s, false, false, false));
        }
        return categories;
    }

    @Override
    public void delCategoryFromSelected(@NotNull String key) {
        if (selectedCategories != null) {
            // remove(i--) steps the index back after each removal so the element shifted into slot
            // i is also checked; for [a, b, b] and key b both copies go.
            for (int i = 0; i < selectedCategories.size(); i++) {
                if (Objects.equals(selectedCategories.get(i), key)) {
                    selectedCategories.remove(i--);
                }
            }
        }
    }

    @Override
    public void delLanguageFromSelected(@NotNull String key) {
        if (selectedLanguages != null) {
            for (int i = 0; i < selectedLanguages.size(); i++) {
                if (Objects.equals(selectedLanguages.get(i), key)) {
                    selectedLanguages.remove(i--);
                }
            }
        }
    }

    @Override
    public void delSortbyFromSelected(@NotNull String key) {
        if (selectedSortby != null) {
            for (int i = 0; i < selectedSortby.size(); i++) {
                if (Objects.equals(selectedSortby.get(i), key)) {
                    selectedSortby.remove(i--);
                }
            }
        }
    }

    @Override
    public void getCategories() {
        categoryPresenter.getCategories();
    }

    @Override
    public void getCoupons() {
        couponPresenter.getCoupons();
    }

    @Override
    public void getExperts() {
        // Setting filterApplied here makes later loadExperts calls use the filtered request and
        // makes showExperts send filter analytics.
        filterApplied = true;
        final int offset = listPages > 0 ? listPages * 6 : 0;
        final ExpertListRequest expertListRequest = new ExpertListRequest();
        expertListRequest.setService(this.service);
        if (selectedSortby != null && selectedSortby.size() > 0) {
            expertListRequest.setSort(selectedSortby.get(0));
        }
        expertListRequest.setAvailableOnly(availableOnly);
        expertListRequest.setService(getServiceFilter());
        expertListRequest.setLanguages(selectedLanguages);
        expertListRequest.setCategories(selectedCategories);
        expertListRequest.setPrice(new Price("" + getPrice_from(), "" + getPrice_to()));
        expertListRequest.setCount(6);
        expertListRequest.setOffset(offset);
        expertListPresenter.getExperts(expertListRequest);
    }

    /**
     * Sends only the online flag and a service string; the first three cases give the same strings
     * as getServiceFilter, and the default is "any".
     */
    public void getExpertWithFilter() {
        filterApplied = true;
        String str = "any";

        if (isCallAvailable() && isChatAvailable()) {
            str = "any";
        }else if(isCallAvailable() && !isChatAvailable()) {
            str = "only_call";
        }else if(!isCallAvailable() && isChatAvailable()) {
            str = "only_chat";
        }else if(isCallAvailable() || isCallAvailable()){
            str = "";
        }

        expertListPresenter.getExpertsFilter(availableOnly, str);
    }

    @Override
    public void getExperts(final Integer count, final int categoryId, final String service, final Boolean chatAvailable, final int offset) {
        // The count argument is not passed on; 6 is sent, matching the page size used to compute
        // offsets, together with the current mapParams.
        expertListPresenter.getExperts(6, categoryId, mapParams, service, chatAvailable, offset);
    }

    /**
     * Builds the same filter request as getExperts but without count or offset, so the view can
     * show how many experts match; the clear methods call it after each change.
     */
    @Override
    public void getExpertsCount() {
        final ExpertListRequest expertListRequest = new ExpertListRequest();
        expertListRequest.setService(service);
        if (selectedSortby != null && selectedSortby.size() > 0) {
            expertListRequest.setSort(selectedSortby.get(0));
        }
        expertListRequest.setAvailableOnly(availableOnly);
        expertListRequest.setService(getServiceFilter());
        expertListRequest.setLanguages(selectedLanguages);
        expertListRequest.setCategories(selectedCategories);
        expertListRequest.setPrice(new Price("" + getPrice_from(), "" + getPrice_to()));

        expertListPresenter.getExpertsCount(expertListRequest);
    }

    @Override
    public void getFilters() {
        filtersPresenter.getPriceFilterValues();
    }

    public PriceFilter getPriceFilterResponse() {
        return priceFilter;
    }

    public float getPrice_from() {
        return priceFrom;
    }

    public float getPrice_to() {
        return priceTo;
    }

    @Override
    public void getProfileDetails(long expertId) {
        // Requests the profile with no extra parameters; showProfileDetails receives the result
        // and starts a call or chat.
        profilePresenter.getProfileDetails(expertId, new HashMap<>());
    }

    public void getRefundNotifications() {
        refundsPresenter.getRefundNotification();
    }

    public ArrayList<String> getSelectedCategories() {
        return selectedCategories;
    }

    public ArrayList<String> getSelectedLanguages() {
        return selectedLanguages;
    }

    public ArrayList<String> getSelectedSortby() {
        return selectedSortby;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void hideLoading() {

        getView().hideLoading();
    }

    @Override
    public void incrementPage() {
        listPages++;
    }

    public boolean isCallAvailable() {
        return callAvailable;
    }

    public boolean isChatAvailable() {
        return chatAvailable;
    }

    public boolean isOnline() {
        return availableOnly;
    }

    @Override
    public void loadExpertList(String service, Boolean chatAvailable) {
        // Brand 1 on a first launch has no dashboard state yet, so the list is shown as loading
        // and fetched only once the preference listener sees the state written.
        if (SharedPreferenceHelper.getBrandId(context) == 1 && !SharedPreferenceHelper.isAppWasOpened(context)) {
            getView().showLoading();

            // Wait until the dashboard state is stored before loading the list
            dashboardStateListener = (sharedPreferences, key) -> {
                onPreferenceChanged(service, chatAvailable, sharedPreferences, key);
            };

            SharedPreferenceHelper.getSharedPreferences(context).registerOnSharedPreferenceChangeListener(dashboardStateListener);
        } else {
            loadExperts(service, chatAvailable);
        }
    }

    @Override
    public void onCouponAdded(int couponId) {
        getView().onCouponAdded();
    }

    @Override
    public void onDestroyView() {
        // Removes the dashboard listener so a later preference change cannot load into a destroyed
        // view, then detaches the profile, expert list, category, coupon and refund presenters.
        SharedPreferenceHelper.getSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(dashboardStateListener);
        profilePresenter.detachView();
        expertListPresenter.detachView();
        categoryPresenter.detachView();
        couponPresenter.detachView();
        refundsPresenter.detachView();
    }

    @Override
    public void saveCategoriesResult(ArrayList<CategoryFilter> responseList) {
        categoryFilters = responseList;
    }

    @Override
    public void saveLanguageResult(@NotNull ArrayList<LanguageFilter> languageFilter) {
        this.languageFilters = languageFilter;
    }

    @Override
    public void savePriceFilter(@NotNull PriceFilter priceFilter) {
        this.priceFilter = priceFilter;
    }

    @Override
    public void sendScreen(String advisorListScreen) {
        SegmentUtil.INSTANCE.trackScreen("Advisor List Screen");
    }

    public void setCallAvailable(boolean have_call) {
        this.callAvailable = have_call;
    }

    @Override
    public void setChatAvailable(boolean chatAvailable) {
        this.chatAvailable = chatAvailable;
        expertListPresenter.setChatAvailable(chatAvailable);
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    @Override
    public void setIsNewAdvisors(boolean newAdvisors) {
        this.newAdvisors = newAdvisors;
        // The registration sort is added on every call with the flag set. Repeated
        // calls add duplicates, and only the first key is ever sent.
        if (newAdvisors) {
            addSortbyToSelected("registration_desc");
        }
    }

    @Override
    public void setListPages(int listPages) {
        this.listPages = listPages;
    }

    @Override
    public void setMapParams(HashMap<String, Object> mapParams) {
        // Copies the map, so clearing mapParams after a response leaves the caller's map
        // unchanged.
        this.mapParams = new HashMap<>(mapParams);
    }

    public void setOnline(boolean availableOnly) {
        this.availableOnly = availableOnly;
    }

    public void setPrice_from(float val) {
        this.priceFrom = val;
    }

    public void setPrice_to(float val) {
        this.priceTo = val;
    }

    public void setService(String service) {
        this.service = service;
    }

    @Override
    public void setShouldOpenCategoryScreen(boolean shouldOpenCategoryScreen) {
        this.shouldOpenCategoryScreen = shouldOpenCategoryScreen;
    }

    public void setSort(String val) {
        this.sort = val;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void showCategories(List<Category> response) {
        // On a pending open request with a real category id, the matching category is opened once
        // instead of the list being filled; the flag is cleared even when no match is found, so
        // later responses fill the list.
        if (shouldOpenCategoryScreen && getView().getCategory() != -1) {
            Category category = findCategoryById(response, getView().getCategory());
            if (category != null) {
                getView().onCategoryClick(category);
            }
            shouldOpenCategoryScreen = false;
        } else {
            getView().setCategories(response);
        }
    }

    @Override
    public void showCount(int response) {
        getView().showCount(response);
    }

    @Override
    public void showCoupon(final Coupon coupon) {
        if (coupon == null) {
            // A null coupon hides the coupon layout and clears its text.
            getView().setLayoutCouponVisibility(android.view.View.GONE);
            getView().setCouponText(null);
        } else {
            // The coupon layout is visible only when the view needs categories, but the coupon
            // text and the coupon itself are passed on in either case.
            getView().setLayoutCouponVisibility(getView().isNeedCategory() ? android.view.View.VISIBLE : android.view.View.GONE);
            getView().setCouponText(coupon);
            getView().showCoupon(coupon);
        }
    }

    @Override
    public void showCoupons(List<Coupon> response) {
        getView().setCoupons(response);
    }

    @Override
    public void showError(String error) {
        // Dropping the extra parameters on error keeps them from leaking into the next request.
        this.mapParams.clear();
    }

    @Override
    public void showExperts(List<Expert> response, Coupon coupon)
    {
        mapParams.clear();

        final List<Expert> expertList;
        if (response == null) {
            // A null response is treated as an empty page so the view always receives a list.
            expertList = new ArrayList<>();
        } else {
            expertList = response;
        }

        // The placeholder appears only when the first page is empty; an empty later page just
        // hides it, so earlier results stay visible.
        if (expertList.size() == 0 && listPages == 0) {
            getView().showPlaceholder();
        } else {
            getView().hidePlaceholder();
        }

        getView().setExperts(expertList);

        // Filtered loads report the current filter state to analytics with every value converted
        // to a string, such as "false" or "[en]".
        if(filterApplied) {
            HashMap<String, String> advisorListFiltered = new HashMap<>();
            advisorListFiltered.put("have_chat", isChatAvailable()+"");
            advisorListFiltered.put("have_call", isCallAvailable()+"");
            advisorListFiltered.put("available_only", isOnline()+"");
            advisorListFiltered.put("languages", String.valueOf(selectedLanguages));
            advisorListFiltered.put("categories", String.valueOf(selectedCategories));
            advisorListFiltered.put("Sort_by", String.valueOf(selectedSortby));
            advisorListFiltered.put("price_from", String.valueOf(priceFrom));
            advisorListFiltered.put("price_to", String.valueOf(priceTo));
            Analytics.getInstance(context).trackEvent(Events.trackProductListFiltered(response, SharedPreferenceHelper.getBrandId(context), advisorListFiltered));
        }

        showCoupon(coupon);
    }

    @Override
    public void showLoading() {
        getView().showLoading();
    }

    @Override
    public void showLocales(List<String> list) {

    }

    @Override
    public void showProfileDetails(BaseResponse<ExpertProfileResponse> response) {
        // Starts a call or chat with the expert details taken from the profile response.
        getView().startCallOrChat(response.getResult().getDetails());
    }

    @Override
    public void showProfileLoading() {

    }

    @Override
    public void showRefunds(String id, String img) {
        // Null ids and "0" are ignored, so no refund view opens for them.
        if ((id != null) && !id.equals("0")) {

            final Bundle bundle = new Bundle();

            // Long.decode accepts decimal, hex and octal forms, and a non-numeric id makes it
            // throw NumberFormatException.
            bundle.putLong("intent.article.id", Long.decode(id));
            bundle.putString("intent.article.image", "");

            getView().showRefundView(bundle);
        }
    }

    @Override
    public void trackProductListViewed(List<Expert> expertList) {
        // Reports the shown expert list to analytics together with the current brand id.
        Analytics.getInstance(context).trackEvent(Events.trackProductListViewed(expertList, SharedPreferenceHelper.getBrandId(context)));
    }
}
