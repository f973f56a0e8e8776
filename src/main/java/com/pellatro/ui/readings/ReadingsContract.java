/*
 * Defines the two-way contract for the readings screen. The view side takes display commands for
 * experts, categories, coupons, counts, loading, placeholder and refund states. The presenter side
 * exposes expert, category, coupon and profile requests plus the paging and filter setters that
 * shape those requests.
 */
package com.pellatro.ui.readings;

import android.os.Bundle;

import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.model.Categories;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.HashMap;
import java.util.List;

public interface ReadingsContract {

    interface View extends MvpView {

        void onCouponAdded();
        void setCouponText(Coupon coupon);
        /**
         * ReadingsPresenter treats -1 as no category selected when deciding whether to open a
         * category screen directly.
         */
        int getCategory();
        void onCategoryClick(Category category);
        boolean isNeedCategory();
        void setCoupons(List<Coupon> coupons);
        void showCoupon(Coupon coupon);
        void startCallOrChat(Expert expert);
        void showNewStyle();
        void hideLoading();
        void showLoading();
        void setLayoutCouponVisibility(int visibility);
        void showCount(int size);
        void setCategories(List<Category> categories);
        void setExperts(List<Expert> experts);
        void hidePlaceholder();
        void showPlaceholder();
        void showRefundView(Bundle bundle);
    }


    interface Presenter extends MvpPresenter<View> {

        /**
         * Loads one page of experts without a filter request; ReadingsPresenter forwards
         * categoryId, service, chat flag and offset, always asking for 6 experts.
         */
        void getExperts(Integer count, int categoryId, String service,Boolean have_chat, final int offset);

        void getProfileDetails(long expertId);

        void getCoupons();

        void setShouldOpenCategoryScreen(boolean shouldOpenCategoryScreen);

        void addCoupon(int id);

        void getCategories();

        void setChatAvailable(boolean chatAvailable);

        void sendScreen(String advisorListScreen);

        void loadExpertList(String service, Boolean chatAvailable);

        void setIsNewAdvisors(boolean newAdvisors);

        void getExpertsCount();

        void onDestroyView();

        void setListPages(int listPages);

        void incrementPage();

        void attachProfilePresenterView();

        /**
         * ReadingsPresenter wraps each string in a Categories entry with all three flags false,
         * keeping list order.
         */
        List<Categories> configureFiltersList(List<String> list);

        void setMapParams(HashMap<String, Object> mapParams);

        /**
         * Parameterless overload that marks filters as applied and builds the request from the
         * presenter's stored filter state.
         */
        void getExperts();
    }
}
