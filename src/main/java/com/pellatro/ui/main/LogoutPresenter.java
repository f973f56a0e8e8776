/*
 * Sends a logout request, records a sign-out analytics event, and updates the view on both success
 * and failure.
 */
package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.LogoutRequest;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.EventsV2;

public class LogoutPresenter extends BasePresenter<LogoutContract.View>
    implements LogoutContract.Presenter {
  /**
   * Receives the sign-out event on both outcomes of the request.
   */
  private final AnalyticsV2 analytics;

  public LogoutPresenter(Object requestTag, AnalyticsV2 analytics) {
    setRequestTag(requestTag);
    this.analytics = analytics;
  }

  @Override
  public void logout() {
    if (!isViewAttached()) {
      return;
    }

    getRestService().logout(new LogoutRequest()).enqueue(new CancelableCallback(getRequestTag()) {
      @Override
      public void onResponse(BaseResponse response) {
        // On success the view hears of the logout first. Tracking and disableLock run on both
        // paths, so the lock is released even when the server call fails.
        getView().onLogout();
        analytics.trackEvent(EventsV2.trackSignOut());
        getView().disableLock();
      }

      @Override
      public void onError(Throwable t) {
        // On error the view gets no onLogout call, only the lock release.
        analytics.trackEvent(EventsV2.trackSignOut());
        getView().disableLock();
      }
    });
  }
}
