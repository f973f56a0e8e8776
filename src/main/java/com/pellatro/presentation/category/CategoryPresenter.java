/*
 * Sends a CategoryListRequest through the REST service and hands the outcome to the attached view.
 * The callback gets the request tag set in the constructor. Both outcomes are dropped when no view
 * is attached, so a view that detached before the reply receives nothing.
 */
package com.pellatro.presentation.category;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.CategoryListRequest;
import com.pellatro.socket.model.Category;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.List;

/**
 * Loads the advisor categories (category/list2) for the view.
 */
public class CategoryPresenter extends BasePresenter<CategoryContract.View> implements CategoryContract.Presenter {

    public CategoryPresenter(Object requestTag) {
        // Set here so it is in place before getCategories reads it through getRequestTag.
        setRequestTag(requestTag);
    }

    @Override
    public void getCategories() {
        getRestService().categoryList2(new CategoryListRequest())
                .enqueue(new CancelableCallback<BaseResponse<List<Category>>>(getRequestTag()) {
                    @Override
                    public void onResponse(BaseResponse<List<Category>> response) {
                        // response.getResult() is passed on unchecked, so the view may receive
                        // null.
                        if (isViewAttached()) getView().showCategories(response.getResult());
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Only the throwable's message is passed on, and getMessage can return
                        // null.
                        if (isViewAttached()) getView().showError(error.getMessage());
                    }
                });
    }
}
