/*
 * MVP contract for setting how a user is notified about an expert: the presenter sends the choice
 * for an expert id, and the view shows loading, the result, errors, or a mandatory sign-in screen.
 */
package com.pellatro.fragment.private_messages;

import com.pellatro.model.auth.MandatorySignUpErrorResponse;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

public interface ExpertNotificationContract {

    interface View extends MvpView {

        void showNotificationSetLoading();

        void hideLoading();

        void showSetExpertNotificationResult(SetNotificationType setNotificationType);

        void startMandatorySignIn(MandatorySignUpErrorResponse response);

        void showError(String message);

    }

    interface Presenter extends MvpPresenter<View> {

        void setExpertNotification(long expertId, SetNotificationType setNotificationType);

        void handleAfterMandatorySignIn();

    }

}
