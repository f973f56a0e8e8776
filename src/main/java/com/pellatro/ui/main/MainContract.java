/*
 * Pairs the main screen's view, which shows titles, dialogs, horoscopes, coupons and sessions,
 * with its presenter, which loads notifications, coupons and pushes, handles deep links and
 * logout, and stores the zodiac sign. The presenter is typed to this View through MvpPresenter, so
 * each result it produces reaches the screen through the View methods. Coupon actions travel as a
 * raw HashMap: the presenter returns one from getCouponActions, and the View takes one in
 * openCoupons, startCallOrChat and onArticleClickedCurlId.
 */
package com.pellatro.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.pellatro.activity.BaseActivity;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.model.LinkAction;
import com.pellatro.model.PushRoomMessage;
import com.pellatro.model.StartSessionType;
import com.pellatro.model.horoscopes.HoroscopeType;
import com.pellatro.model.horoscopes.ZodiacSign;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.HashMap;

public interface MainContract {

    interface View extends MvpView {
        void setTextTitle(@StringRes int title);

        void setNavigationItemById(@IdRes int id);

        void startNewActivity(Intent intent);

        void showError(String message);

        void getUnreadChats();

        void showNotificationsDialog();

        void hideNotificationsDialog();

        boolean checkPlayServices();

        void handleAction(LinkAction action, Uri uri);

        void showSupport(boolean isChat);

        void showSupportChat();

        /**
         * Takes the sign as an int, the same type the presenter's getZodiacSign returns, whereas
         * saveZodiacSign takes a ZodiacSign.
         */
        void openHoroscopes(int zodiacSign);

        void showHoroscope(Intent intent);

        void onHoroscopeTypeSelected(ZodiacSign zodiacSign, HoroscopeType horoscopeType, int pushId);

        void openCoupons(HashMap couponActions);

        void setCategoryFromIntent(Intent intent);

        void filterByCategory(int categoryId);

        void changeStatus();

        void startCallOrChat(long expertId, String actionName, HashMap couponActions);

        void onArticleClickedCurlId(long articleId, HashMap couponActions);

        void startSession(StartSessionType type, boolean isForeground);

        void disableLock();
    }

    interface Presenter extends MvpPresenter<View> {
        void init();

        void onResume();

        void onPause();

        void onDestroy();

        void processActions(Intent intent);

        void sendUtmParams(Context context);

        /**
         * Notifications are asked for a page at a time: offset is how many to skip and limit is
         * the page size.
         */
        void getNotifications(int offset, int limit);

        void getCoupons();

        void getCouponsIfCyrrentRoleUser();

        HashMap getCouponActions();

        void performLogout();

        UserRole getUserRole();

        void onTextBalanceClick();

        void onTextSignInClick();

        int getZodiacSign();

        void saveZodiacSign(ZodiacSign zodiacSign);

        void onNotificationClicked(PushRoomMessage pushRoomMessage);

        void onMarkedAsRead(PushRoomMessage pushRoomMessage);

        /**
         * Unlike the View's handleAction, this one also receives the BaseActivity to act in.
         */
        void handleAction(LinkAction action, Uri uri, BaseActivity context);

        void handlePrivateSessionAction(Uri uri);

        void getSessionInfo(int idChatSession);

        void getPush(int id);
    }
}
