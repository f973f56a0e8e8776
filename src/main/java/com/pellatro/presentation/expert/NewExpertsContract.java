/*
 * Declares the two sides of the new-advisors screen. The presenter pages advisors and holds the
 * filter choices. The view receives loading state, errors, the count of matching advisors and the
 * growing list. getNewExperts(count, offset) fetches one page. getExperts() applies the filters
 * and starts again from the first page. getExpertsCount() refreshes the count for the current
 * choices.
 */
package com.pellatro.presentation.expert;

import com.pellatro.model.Categories;
import com.pellatro.model.CategoryFilter;
import com.pellatro.model.LanguageFilter;
import com.pellatro.model.PriceFilter;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest advisors (expert/list sorted by registration), paged, with the advisors list's
 * filters.
 */
public interface NewExpertsContract {

    interface View extends MvpView {
        void showLoading();

        void hideLoading();

        void showError(String message);

        void showCount(int count);

        /** The advisors loaded so far; page is the index of the page that came last. */
        void showNewExperts(List<Expert> experts, int page);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * offset should be a multiple of count, because the presenter takes offset / count as the
         * page index; for example, count 6 and offset 12 is page 2.
         */
        void getNewExperts(int count, int offset);

        void getFilters();

        /**
         * Returns one Categories entry per title, each with all three flags false.
         */
        List<Categories> configureFiltersList(List<String> titles);

        /**
         * While this is false, page requests carry only the sort and leave out every other filter.
         */
        void setFilterApplied(boolean filterApplied);

        void clearSelectedLanguages();

        void clearSelectedCategories();

        void clearSelectedSortby();

        void setPrice_from(float price);

        void setPrice_to(float price);

        float getPrice_from();

        float getPrice_to();

        PriceFilter getPriceFilterResponse();

        /**
         * Applies the current filters and reloads from the first page.
         */
        void getExperts();

        void getExpertsCount();

        ArrayList<LanguageFilter> getLanguageFilterArrayList();

        ArrayList<CategoryFilter> getCategoryFilterArrayList();

        ArrayList<String> getSelectedLanguages();

        ArrayList<String> getSelectedCategories();

        ArrayList<String> getSelectedSortby();

        void setCallAvailable(boolean callAvailable);

        void setChatAvailable(boolean chatAvailable);

        void setOnline(boolean online);
    }
}
