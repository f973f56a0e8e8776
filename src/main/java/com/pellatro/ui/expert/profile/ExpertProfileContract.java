/*
 * Declares the MVP contract for the expert profile screen, pairing a View interface with a
 * Presenter interface. View lists everything the presenter can ask the screen to do: render
 * profile parts such as status, specialties, reviews, locales and coupons; start chats, calls or
 * other activities; drive video playback and animations; and send analytics. Presenter lists the
 * entry points the screen forwards to it: lifecycle callbacks, launch extras, button clicks,
 * scroll and animation input, and event-bus events. Both extend the shared MvpView and
 * MvpPresenter types, and Presenter is bound to this View through its type parameter.
 */
package com.pellatro.ui.expert.profile;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.Review;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;
import com.pellatro.util.analytics.common.AnalyticsEvent;
import com.pellatro.util.events.BalanceEvent;
import com.pellatro.util.events.OnBackPressedEvent;

import java.util.HashMap;
import java.util.List;

public interface ExpertProfileContract {

    /**
     * Implemented by the screen. Icons and colors arrive as resource ids and packed color ints, as
     * the DrawableRes and ColorInt annotations require.
     */
    interface View extends MvpView {

        void setupNotificationIcon(@DrawableRes int icon);

        void setupNotificationIconTop(@DrawableRes int icon);

        void initListSpecialties(List<Category> categories);

        void initListReview();

        void showSpecializing(String category);

        void showTextOverView(String description);

        void showTextExperience(String text);

        void showReviewsError(String message);

        void showReviewsLoading(boolean isLoading);

        void showReviews(List<Review> reviews);

        void showTextNoReviews();

        /**
         * Navigation requests carry the expert id and name. startCallOrChat also takes a Bundle of
         * expert data and the ChatType the call or chat should use.
         */
        void startOfflineChat(long expertId, String expertName);

        void startCallOrChat(long expertId, String expertName, Bundle expertBundle, ChatType chatType);

        void startEditProfileActivity(ExpertProfileResponse expert, List<String> specialitiesIds, int position);

        void startProgressDialogActivity(Bundle bundle);

        void showNotificationDialog(long expertId, String[] descriptionNotification, SetNotificationType notificationType);

        void scheduleStatusUpdate();

        void setStatusBarColor(@ColorInt int color);

        void setupStatus(String status, @ColorInt int color);

        void setupPreviewToolbar(boolean enabled);

        void setFavorite(Drawable drawableIcon, Drawable drawableBackground);

        void showFabEditProfile(boolean show);

        void setEditButtonListener();

        /**
         * Header presentation switches for the blurred avatar, the top margin of the video view
         * and the preview toolbar.
         */
        void setAvatarBlur(boolean isBlurred);

        void setVideoViewTopMargin();

        void closeProgressDialog();

        void showLoading(String id);

        void handleBackStack();

        void sendOnBackPressedEvent(OnBackPressedEvent onBackPressedEvent);

        /**
         * Video control in both directions: playVideo takes a force flag, the video Uri and a
         * timing value, and the presenter's own playVideo(boolean) is the matching entry point.
         */
        void playVideo(boolean force, Uri videoUri, long timing);

        void stopVideo();

        void showLayoutVideo(Uri videoUri);

        void releaseVideoPlayer();

        void initActionBarLayout(Drawable avatarDrawable);

        void handleTopCardAnimation(int paddingDifference, int position, boolean paddingUp, boolean fromTop);

        void closeCallExpertDialog();

        void setVideoListeners(Expert expert, Coupon couponRedeem);

        void showExpertInfo(Expert currentExpert, int rating);

        void showLocales(List<String> locales);

        void showCoupons(List<Coupon> specialistCoupons, long id);

        /**
         * Favorite tracking reports the expert id with an integer price, while trackProductViewed
         * takes a ready-built AnalyticsEvent.
         */
        void trackProductsFavoriteRemoved(long expertId, int price);

        void trackProductsFavoriteAdded(long expertId, int price);

        void trackProductViewed(AnalyticsEvent event);

        void showError(String message);

        void setDeleteResultForExpert(long imageId);

        void nullifyDeleteResultForExpert();

        void setButtonsCallChatDiscount(Expert currentExpert);

        void setListeners();
    }

    /**
     * Driven by the screen; every method here is an input, and output goes back through View.
     */
    interface Presenter extends MvpPresenter<View> {

        /**
         * The screen forwards its lifecycle callbacks and back presses here under matching names.
         */
        void onBackPressed();

        void onResume();

        void onStart();

        void onPause();

        /**
         * Takes all launch arguments in one call: expert id, whether to scroll to reviews, a map
         * of review data, preview mode and an image id.
         */
        void initFromExtras(long expertId, boolean scrollToReviews, HashMap<String, Object> reviewMap, boolean isPreView, long imageDeleteId);

        void onCreate();

        void onDestroy();

        void onCouponsListScrolled();

        void onButtonCallChatClicked(ChatType chatType, int discountPercentage);

        void setCurrentCoupon(Coupon couponRedeem);

        void onButtonPrivateClicked();

        void playVideo(boolean force);

        void setRestartVideo();

        /**
         * Receives the watched view's top and height; View.handleTopCardAnimation is the matching
         * output for card animation.
         */
        void handleAnimation(int viewTop, int viewHeight);

        /**
         * Coupon, balance and call-finished events reach the presenter here, with the coupon id
         * passed alongside the balance event.
         */
        void onCouponRedeemEvent(int couponId);

        void onBalanceEvent(BalanceEvent balanceEvent, int couponId);

        void onCallFinishedEvent();

        void setExpertNotification(long expertId, SetNotificationType notificationType);

        /**
         * Button handlers for favorites, notifications and editing; only the edit handler takes an
         * id, and it is an int rather than the long used elsewhere.
         */
        void buttonAddToFavouritesClicked();

        void buttonNotificationClicked();

        void buttonEditProfileClicked(int expertId);

        void onProfileEditedEvent();

        void onLoadMoreReviews();
    }
}
