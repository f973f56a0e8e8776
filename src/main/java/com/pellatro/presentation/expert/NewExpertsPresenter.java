/*
 * Pages the newest advisors and keeps the filter state that the filter screen edits. The presenter
 * acts as the view of two inner presenters. The expert-list presenter runs the list and count
 * requests and calls back showExperts, showCount and the loading and error methods; these are
 * passed to this presenter's own view only while it is attached. The filters presenter's options
 * are stored by the save methods. Every request is built by request(), and pages pile up in
 * experts until a page 0 arrives and starts the list over.
 */
package com.pellatro.presentation.expert;

import com.pellatro.fragment.experts_busy.ExpertListContract;
import com.pellatro.fragment.experts_busy.ExpertListPresenter;
import com.pellatro.model.Categories;
import com.pellatro.model.CategoryFilter;
import com.pellatro.model.ExpertListRequest;
import com.pellatro.model.LanguageFilter;
import com.pellatro.model.Price;
import com.pellatro.model.PriceFilter;
import com.pellatro.presentation.filters.FiltersContract;
import com.pellatro.presentation.filters.FiltersPresenter;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the newest advisors through expert/list (sorted by registration unless another sort is
 * chosen) and keeps the filter choices: once applied they go into every page's request, and the
 * count of advisors they match (advisors/count) follows each change. The filters' options come
 * from advisor-filters/* (FiltersPresenter).
 */
public class NewExpertsPresenter extends BasePresenter<NewExpertsContract.View>
        implements NewExpertsContract.Presenter, ExpertListContract.View, FiltersContract.View {

    /**
     * Sort value sent when no sort option is selected.
     */
    private static final String REGISTRATION_DESC = "registration_desc";
    /**
     * Page size used only by getExperts; getNewExperts takes whatever count it is given.
     */
    private static final int PAGE_SIZE = 6;

    private final ExpertListContract.Presenter expertListPresenter;
    private final FiltersContract.Presenter filtersPresenter;
    /** The advisors of the pages loaded so far. */
    private final List<Expert> experts = new ArrayList<>();
    /**
     * Index of the page last requested (offset / count); showExperts clears the list when it is 0.
     */
    private int page;
    /**
     * When false, getNewExperts sends only the sort; getExperts sets it to true, and the view can
     * set it back.
     */
    private boolean filterApplied;
    private boolean callAvailable;
    private boolean chatAvailable;
    private boolean online;
    /**
     * Price range sent with filtered requests until the view changes it, turned into strings by
     * string concatenation, so the defaults go as "1.99" and "14.99".
     */
    private float priceFrom = 1.99f;
    private float priceTo = 14.99f;
    /**
     * The same list objects go into request() and out of the getters, not copies, so a change made
     * through a getter affects later requests.
     */
    private final ArrayList<String> selectedLanguages = new ArrayList<>();
    private final ArrayList<String> selectedCategories = new ArrayList<>();
    private final ArrayList<String> selectedSortby = new ArrayList<>();
    /**
     * Null until the filters presenter delivers the options through the save methods.
     */
    private ArrayList<LanguageFilter> languageFilters;
    private ArrayList<CategoryFilter> categoryFilters;
    private PriceFilter priceFilter;

    /**
     * Both inner presenters share this request tag. Each attaches this object as its view before
     * any request, so their callbacks land here.
     */
    public NewExpertsPresenter(Object requestTag) {
        setRequestTag(requestTag);
        expertListPresenter = new ExpertListPresenter(requestTag);
        expertListPresenter.attachView(this);
        filtersPresenter = new FiltersPresenter(requestTag);
        filtersPresenter.attachView(this);
    }

    /**
     * Sort is the first selected sort value, or REGISTRATION_DESC when none is selected, so it is
     * sent even without filters. Service comes from the two flags: equal flags (both on or both
     * off) give "any", call alone gives "only_call", chat alone gives "only_chat".
     */
    private ExpertListRequest request(boolean withFilters) {
        ExpertListRequest request = new ExpertListRequest();
        request.setSort(selectedSortby.isEmpty() ? REGISTRATION_DESC : selectedSortby.get(0));
        if (withFilters) {
            request.setService(callAvailable == chatAvailable ? "any" : callAvailable ? "only_call" : "only_chat");
            request.setAvailableOnly(online);
            request.setLanguages(selectedLanguages);
            request.setCategories(selectedCategories);
            request.setPrice(new Price("" + priceFrom, "" + priceTo));
        }
        return request;
    }

    @Override
    public void getNewExperts(int count, int offset) {
        // Recorded before the request so showExperts knows whether to start over. Integer
        // division: count 6 with offset 12 gives page 2, and a count of 0 throws
        // ArithmeticException.
        page = offset / count;
        ExpertListRequest request = request(filterApplied);
        request.setCount(count);
        request.setOffset(offset);
        expertListPresenter.getExperts(request);
    }

    @Override
    public void getExperts() {
        // Applying the filters restarts at offset 0, so the reply replaces the list instead of
        // being added to it.
        filterApplied = true;
        getNewExperts(PAGE_SIZE, 0);
    }

    @Override
    public void getExpertsCount() {
        // The count always uses the filters, even before they are applied, so the view can show
        // how many advisors the current choices match.
        expertListPresenter.getExpertsCount(request(true));
    }

    @Override
    public void getFilters() {
        filtersPresenter.getPriceFilterValues();
    }

    @Override
    public List<Categories> configureFiltersList(List<String> titles) {
        List<Categories> categories = new ArrayList<>();
        for (String title : titles) {
            categories.add(new Categories(title, false, false, false));
        }
        return categories;
    }

    @Override
    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    @Override
    public void detachView() {
        // Both inner presenters were attached to this object in the constructor, so they are
        // detached along with it.
        expertListPresenter.detachView();
        filtersPresenter.detachView();
        super.detachView();
    }

    // ExpertListContract.View: the page that came, added to those loaded before (page 0 starts over).

    @Override
    public void showExperts(List<Expert> list, Coupon coupon) {
        if (!isViewAttached()) return;
        // Page 0 is a fresh load, either the first page or newly applied filters, so earlier
        // advisors are dropped; any later page is appended.
        if (page == 0) experts.clear();
        experts.addAll(list);
        // The view gets a copy, so appending the next page does not change a list it already
        // holds.
        getView().showNewExperts(new ArrayList<>(experts), page);
    }

    @Override
    public void showCount(int count) {
        if (isViewAttached()) getView().showCount(count);
    }

    @Override
    public void showLoading() {
        if (isViewAttached()) getView().showLoading();
    }

    @Override
    public void hideLoading() {
        if (isViewAttached()) getView().hideLoading();
    }

    @Override
    public void showError(String error) {
        if (isViewAttached()) getView().showError(error);
    }

    // FiltersContract.View: the options loaded and the choices made.

    @Override
    public void savePriceFilter(PriceFilter priceFilter) {
        this.priceFilter = priceFilter;
    }

    @Override
    public void saveLanguageResult(ArrayList<LanguageFilter> result) {
        languageFilters = result;
    }

    @Override
    public void saveCategoriesResult(ArrayList<CategoryFilter> result) {
        categoryFilters = result;
    }

    @Override
    public void addLanguageToSelected(String code) {
        selectedLanguages.add(code);
    }

    @Override
    public void delLanguageFromSelected(String code) {
        // ArrayList.remove drops only the first equal entry, so a code added twice needs two
        // removes.
        selectedLanguages.remove(code);
    }

    @Override
    public void clearSelectedLanguages() {
        selectedLanguages.clear();
    }

    @Override
    public void addCategoryToSelected(String id) {
        selectedCategories.add(id);
    }

    @Override
    public void delCategoryFromSelected(String id) {
        selectedCategories.remove(id);
    }

    @Override
    public void clearSelectedCategories() {
        selectedCategories.clear();
    }

    @Override
    public void addSortbyToSelected(String code) {
        // request() reads only the first entry, so a second sort added without clearing leaves the
        // earlier one in effect.
        selectedSortby.add(code);
    }

    @Override
    public void delSortbyFromSelected(String code) {
        selectedSortby.remove(code);
    }

    @Override
    public void clearSelectedSortby() {
        selectedSortby.clear();
    }

    @Override
    public void setPrice_from(float price) {
        priceFrom = price;
    }

    @Override
    public void setPrice_to(float price) {
        priceTo = price;
    }

    @Override
    public float getPrice_from() {
        return priceFrom;
    }

    @Override
    public float getPrice_to() {
        return priceTo;
    }

    @Override
    public PriceFilter getPriceFilterResponse() {
        return priceFilter;
    }

    @Override
    public ArrayList<LanguageFilter> getLanguageFilterArrayList() {
        return languageFilters;
    }

    @Override
    public ArrayList<CategoryFilter> getCategoryFilterArrayList() {
        return categoryFilters;
    }

    @Override
    public ArrayList<String> getSelectedLanguages() {
        return selectedLanguages;
    }

    @Override
    public ArrayList<String> getSelectedCategories() {
        return selectedCategories;
    }

    @Override
    public ArrayList<String> getSelectedSortby() {
        return selectedSortby;
    }

    @Override
    public void setCallAvailable(boolean callAvailable) {
        this.callAvailable = callAvailable;
    }

    @Override
    public void setChatAvailable(boolean chatAvailable) {
        this.chatAvailable = chatAvailable;
    }

    @Override
    public void setOnline(boolean online) {
        this.online = online;
    }
}
