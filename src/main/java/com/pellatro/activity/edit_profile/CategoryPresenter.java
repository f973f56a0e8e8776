/*
 * Fetches the simple category list through CategoryUseCase off the main thread and passes the list
 * or an error message to the attached view. getCategories takes the same path as
 * getCategoriesSimpleList, and the subscription joins BasePresenter's compositeDisposable.
 */
package com.pellatro.activity.edit_profile;

import com.pellatro.domain.legacy.CategoryUseCase;
import com.pellatro.model.BaseResponse;
import com.pellatro.socket.model.Category;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the categories of the edit-profile screen (category/simple-list, with the advisor's own
 * marked as checked) through CategoryUseCase.
 */
public class CategoryPresenter extends BasePresenter<CategoryContract.View> implements CategoryContract.Presenter {

    private final CategoryUseCase categoryUseCase;

    @Inject
    public CategoryPresenter(CategoryUseCase categoryUseCase) {
        this.categoryUseCase = categoryUseCase;
    }

    @Override
    public void setReqTag(Object reqTag) {
        setRequestTag(reqTag);
    }

    @Override
    public void getCategories() {
        getCategoriesSimpleList();
    }

    @Override
    public void getCategoriesSimpleList() {
        Single<BaseResponse<List<Category>>> categories = categoryUseCase.getSimpleCategories();
        compositeDisposable.add(categories
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response can arrive after the view has detached; it is then dropped.
                    if (!isViewAttached()) return;
                    // A false status is a failure carried in a normal response, so the server's
                    // message is shown instead of the list.
                    if (response.getStatus()) {
                        getView().showCategories(response.getResult());
                    } else {
                        getView().showError(response.getErrorMsg());
                    }
                }, throwable -> {
                    // Network and parsing failures land here; the throwable's own message is shown
                    // and may be null.
                    if (isViewAttached()) getView().showError(throwable.getMessage());
                }));
    }
}
