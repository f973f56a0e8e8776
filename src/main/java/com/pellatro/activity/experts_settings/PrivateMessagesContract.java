/*
 * Pairs the private-messages view with its presenter. The presenter loads messages and settings,
 * saves settings and sends messages, then reports progress, results and errors through the view
 * callbacks that ExpertSettingsActivity implements.
 */
package com.pellatro.activity.experts_settings;

import com.pellatro.model.offline.PrivateMessagesSettingsResponse;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PrivateMessagesContract {
    interface View extends MvpView {
        void onPermissionDenied();
        void showLoadingPrivates();
        void showGettingSettings();
        void showSendingSettings();
        void showPrivateMessages(List<PrivateMessage> dataList);
        void showSendingProgress();
        void showSendMessageResult(int itemPosition);
        void showSaveSettingsResult();
        void showSettings(PrivateMessagesSettingsResponse response);
        void showEditDialog();
        void showError(String error);
        void hideLoading();
        void updatePhone(@NotNull String phone);
    }

    interface Presenter extends MvpPresenter<View> {
        void getPrivateMessages();
        void sendPrivateMessage(final int clientId, final long sessionID);
        void sendPrivateMessage(final int clientId, final long sessionID, final int itemPosition, final HashMap<String, String> timemap, final int consultationType);
        /**
         * messageId is boxed so that it may be null; the activity passes null, with a null time
         * map, when auto-reply is switched off, and autoReplay carries 1 or 0.
         */
        void saveSettings(final Integer messageId, final int autoReplay, final HashMap<String, String> timeMap);
        void getSettings();
    }
}
