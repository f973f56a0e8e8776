/*
 * Defines the contract between a category presenter and its view: the presenter is given a request
 * tag and asked for categories, and the view receives either the list or an error message.
 */
package com.pellatro.activity.edit_profile;

import com.pellatro.socket.model.Category;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

public interface CategoryContract {

    interface Presenter extends MvpPresenter<CategoryContract.View> {

        void setReqTag(Object reqTag);

        void getCategories();

        void getCategoriesSimpleList();

    }

    interface View extends MvpView {
        void showCategories(List<Category> categories);

        void showError(String error);
    }

}
