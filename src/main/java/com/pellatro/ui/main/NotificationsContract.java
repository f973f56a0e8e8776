/*
 * Defines an MVP pair for paged notifications: the presenter asks for a page by offset and limit,
 * and the view gets that page with its offset, an unread count, or a bare error signal.
 */
package com.pellatro.ui.main;

import com.pellatro.model.PushRoomMessage;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

public interface NotificationsContract {
    interface View extends MvpView {
        void showNotifications(List<PushRoomMessage> notifications, int offset);
        void showNotificationsUnreadCount(int count);
        void showNotificationsError();
    }

    interface Presenter extends MvpPresenter<View> {
        void getNotifications(int offset, int limit);
    }
}
