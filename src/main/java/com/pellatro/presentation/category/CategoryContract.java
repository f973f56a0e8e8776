/*
 * Pairs a View that receives either a category list or an error message with a Presenter whose
 * getCategories starts the load.
 */
package com.pellatro.presentation.category;

import com.pellatro.socket.model.Category;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

/**
 * The advisor categories with their subcategories (category/list2).
 */
public interface CategoryContract {

    interface View extends MvpView {
        void showCategories(List<Category> categories);

        void showError(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void getCategories();
    }
}
