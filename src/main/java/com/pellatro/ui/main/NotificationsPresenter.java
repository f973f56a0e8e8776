package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.logging.CLog;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.GetNotificationsRequest;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.List;

public class NotificationsPresenter extends BasePresenter<NotificationsContract.View>
        implements NotificationsContract.Presenter {
    /**
     * True while a page request is in flight. Further calls are dropped, not queued.
     */
    private boolean requestPending;

    public NotificationsPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getNotifications(final int offset, int limit) {
        if (requestPending) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        requestPending = true;
        getRestService().notifications(new GetNotificationsRequest(offset, limit)).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                // A missing unread count is treated as 0.
                int unreadCount = response.getUnreadCount() == null ? 0 : response.getUnreadCount();

                if (!isViewAttached()) {
                    return;
                }

                // The unread count is shown before the list, even when the list turns out empty.
                getView().showNotificationsUnreadCount(unreadCount);
                List notifications = (List) response.getResult();
                // An empty or null list counts as an error only on the first page. On later pages
                // it is passed on unchanged, so the view may receive null.
                if ((notifications == null || notifications.size() == 0) && offset == 0) {
                    getView().showNotificationsError();
                } else {
                    getView().showNotifications(notifications, offset);
                }

                requestPending = false;
            }

            @Override
            public void onError(Throwable t) {
                CLog.w("Exception", t);

                if (!isViewAttached()) { return; }

                getView().showNotificationsError();
                requestPending = false;
            }
        });

    }
}
