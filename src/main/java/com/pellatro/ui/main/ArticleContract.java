/*
 * Defines an MVP pair in which the presenter asks for an article's count and the view shows either
 * that count or an error message.
 */
package com.pellatro.ui.main;

import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface ArticleContract {
    interface View extends MvpView {
        void showArticleCount(int count);
        void showArticleCountError(String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void getArticleCount(int count);
    }
}
