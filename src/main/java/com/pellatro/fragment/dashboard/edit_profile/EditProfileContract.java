/*
 * Defines the presenter and view pair for the edit-profile screen: the Presenter, typed to this
 * View through MvpPresenter, declares requests to load and save descriptions, the main speciality
 * and specialities, and the View declares the callbacks for results, loading state, errors and
 * error tracking.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import com.pellatro.socket.model.Category;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

public interface EditProfileContract {

    /**
     * Request methods take locale ids or codes, plain field strings and speciality ids; results
     * come back only through View callbacks.
     */
    public interface Presenter extends MvpPresenter<View> {
        void getDescriptions(int locale);
        void getLocaleDescriptions(String code, int localeId);

        void getMainSpeciality();

        void getSpecialities();

        void saveDescriptions(int localeId, String name, String hello, String about);

        void saveMainSpeciality(int speciality);

        void saveSpecialities(List<Integer> specialities);
    }

    /**
     * Callbacks receive already extracted values (strings, ids, categories) rather than raw
     * responses.
     */
    public interface View extends MvpView {
        void hideLoading();
        void onGetLocaleDescription(String code, String name, String hello, String about, String experience);

        void onDescriptionsSaved(String description);

        void onMainSpecialitySaved(int speciality);

        void onSpecialitiesSaved(List<Integer> specialities);

        void showDescriptions(String about, String hello);

        void showError(String message);

        void showLoading();

        void showMainSpeciality(String speciality);

        void showSpecialities(List<Category> specialities);

        /**
         * Takes a numeric code together with a response string for reporting a failed profile
         * update.
         */
        void trackProfileUpdateError(final int code, String response);
    }
}
