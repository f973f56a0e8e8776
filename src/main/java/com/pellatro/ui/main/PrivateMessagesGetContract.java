/*
 * Defines an MVP pair in which the presenter asks for a private session by id and the view gets
 * the session with its messages, or an error message.
 */
package com.pellatro.ui.main;

import com.pellatro.model.offline.PrivateSession;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

public interface PrivateMessagesGetContract {
    interface View extends MvpView {
        void showSessionInfo(PrivateSession privateSession, List<PrivateMessage> privateMessages);
        void showError(String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void getSessionInfo(int privateSessionId);
    }

}
