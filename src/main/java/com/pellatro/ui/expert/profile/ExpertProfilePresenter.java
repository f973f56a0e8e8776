/*
 * Presenter for an expert profile screen: it asks ExpertService for the profile, reviews, coupons
 * and favourite or notification changes, and pushes the results to the View. Each network call is
 * wrapped in a CancelableCallback built with the presenter's request tag. Most callbacks re-check
 * the view before touching it. The loaded ExpertProfileResponse is the shared state that later
 * clicks read, so chat, private chat, edit and video actions expect a successful load first.
 * initFromExtras supplies the id and flags, onCreate reads the video setting, and onStart triggers
 * the first load. Profile edits and coupon redemptions re-run that same load.
 */
package com.pellatro.ui.expert.profile;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pellatro.socket.model.Category;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.Review;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.analytics.common.Events;
import com.pellatro.util.analytics.common.trackers.FacebookTracker;
import com.pellatro.util.events.BalanceEvent;
import com.pellatro.util.events.OnBackPressedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertProfilePresenter extends BasePresenter<ExpertProfileContract.View> implements ExpertProfileContract.Presenter {

    /**
     * Starts as the id from the extras, then each successful load overwrites it with the id in the
     * loaded details.
     */
    private long expertId;
    /**
     * Last successful profile result; null until the first load succeeds, and read by most click
     * handlers and the video methods.
     */
    private ExpertProfileResponse profileResponse;
    private boolean fromBackStack;
    private boolean isPreview;
    /**
     * Playback position handed in through the extras; when it is non-zero, setupVideo plays the
     * video once and then clears it to 0.
     */
    private long videoPosition;
    /**
     * Only setupVideo assigns this, and only to true, so after a profile with a video has loaded
     * it stays true on later reloads; icon, colour, layout and animation choices depend on it.
     */
    private boolean hasVideo;
    /**
     * Current notification setting, shown in the notification dialog; set from the expert on load
     * and replaced after a successful change.
     */
    private SetNotificationType notificationType;
    /**
     * Coupon stored by the View through setCurrentCoupon and passed back to it when the video
     * listeners are set up.
     */
    private Coupon currentCoupon;
    private List<String> locales = new ArrayList<>();
    /**
     * Set only after a reviews page loads successfully; initListReview checks it so profile
     * reloads do not reset the review list.
     */
    private boolean reviewsLoaded;
    private boolean restartVideo;
    /**
     * Read once in onCreate; this cached value decides whether coupons are fetched and whether the
     * video player is released.
     */
    private boolean isVideoEnabled;
    private ExpertService expertService;
    /**
     * Zero-based page for the next reviews request, moved forward by onLoadMoreReviews.
     */
    private int reviewPage = 0;
    /**
     * Ensures the product-viewed event is sent only on the first successful load, not on reloads
     * after edits or coupon redemption.
     */
    private boolean productViewTracked = false;

    /**
     * The request tag is stored first so that every callback created later can be built with it
     * through getRequestTag.
     */
    ExpertProfilePresenter(Object requestTag, ExpertService expertService) {
        this.setRequestTag(requestTag);
        this.expertService = expertService;
    }

    @Override
    public void onStart() {
        loadExpertProfile();
    }

    @Override
    public void onCreate() {
        isVideoEnabled = expertService.isVideoAvailable();
    }

    @Override
    public void onDestroy() {
        // The view is still used to close the dialog and release the player, so detachView has to
        // stay the last step.
        checkViewAttached();
        getView().closeProgressDialog();

        if (isVideoEnabled)
            getView().releaseVideoPlayer();

        detachView();
    }

    private void addToFavourites() {
        checkViewAttached();
        getView().showLoading(expertService.getAddFavouriteMessage());
        expertService.addFavourite(new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<EmptyResponse> response) {
                checkViewAttached();
                getView().closeProgressDialog();

                // Adding clears any stored delete result for this expert, the mirror of
                // setDeleteResultForExpert in removeFromFavourites.
                getView().nullifyDeleteResultForExpert();
                updateFavoriteIcon(true);
                getView().trackProductsFavoriteAdded(expertId, expertService.getTrackingSource());
                // Updates the cached flag so the next button press in buttonAddToFavouritesClicked
                // takes the remove path.
                profileResponse.getDetails().setIsFavorite(1);
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().closeProgressDialog();
                getView().showError(t.getMessage());
                // All error paths reset the service's progress state as well as closing the
                // dialog.
                expertService.resetProgress();
            }
        });
    }

    private void removeFromFavourites() {
        checkViewAttached();
        getView().showLoading(expertService.getRemoveFavouriteMessage());
        expertService.removeFavourite(new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<EmptyResponse> response) {
                checkViewAttached();
                getView().closeProgressDialog();

                getView().setDeleteResultForExpert(expertId);
                updateFavoriteIcon(false);
                getView().trackProductsFavoriteRemoved(expertId, expertService.getTrackingSource());
                if(profileResponse != null && profileResponse.getDetails() != null)
                    profileResponse.getDetails().setIsFavorite(0);
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().closeProgressDialog();
                getView().showError(t.getMessage());
                expertService.resetProgress();
            }
        });
    }

    private void updateFavoriteIcon(boolean isFavorite) {
        getView().setFavorite(expertService.getFavoriteIcon(hasVideo, isFavorite),
                expertService.getFavoriteColor(hasVideo, isFavorite));
    }

    private void setupStatusBarColor() {

        getView().setStatusBarColor(expertService.getStatusBarColor(isPreview, hasVideo));
    }

    /**
     * A null notification type from the server maps to NEVER; otherwise the stored integer is
     * converted with SetNotificationType.getByValue.
     */
    private void setupNotification(Expert expert) {
        Integer notificationType = expert.getNotificationType();
        SetNotificationType notificationTypeValue = SetNotificationType.NEVER;
        if (notificationType != null) {
            notificationTypeValue = SetNotificationType.getByValue(notificationType);
        }

        this.notificationType = notificationTypeValue;
        setupNotificationIcons(notificationTypeValue);
    }

    private void setupNotificationIcons(SetNotificationType type) {
        checkViewAttached();
        // The same type is drawn twice, once with the top flag false and once with it true, and
        // both use the current hasVideo.
        getView().setupNotificationIcon(expertService.getNotificationIcon(type, false, hasVideo));
        getView().setupNotificationIconTop(expertService.getNotificationIcon(type, true, hasVideo));
    }

    private void setupStatus2(Expert expert) {
        int status = expert.getStatus();
        getView().setupStatus(expertService.getStatusText(status), expertService.getStatusColor(status));
    }

    /**
     * Must run before the status bar, action bar, notification icons and favourite icon are set
     * up, because it is where hasVideo becomes true.
     */
    private void setupVideo() {
        Expert expert = profileResponse.getDetails();
        getView().setVideoListeners(expert, currentCoupon);

        if (profileResponse.getDetails().getVideo() != null) {
            hasVideo = true;
            getView().showLayoutVideo(Uri.parse(profileResponse.getDetails().getVideo().getPreview()));
            // A non-zero position from the extras starts playback at once without network, then
            // the position is cleared so a later reload does not replay it.
            if (videoPosition != 0L) {
                playVideo(false);
                videoPosition = 0L;
            }
        }
        // The top-margin change needs both the video feature and a video on this expert.
        if (isVideoEnabled && hasVideo)
            getView().setVideoViewTopMargin();
    }

    private void showExperience() {
        String experienceDescription = profileResponse.getDetails().getExperienceDescription();
        // Empty or null descriptions leave the section untouched; TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(experienceDescription))
            getView().showTextExperience(experienceDescription);
    }

    private void showAboutDescription() {
        String aboutDescription = profileResponse.getDetails().getAboutDescription();
        if (!TextUtils.isEmpty(aboutDescription))
            getView().showTextOverView(aboutDescription);
    }

    private void loadReviews() {
        checkViewAttached();
        getView().showReviewsLoading(true);
        expertService.fetchReviews(reviewPage, new CancelableCallback<BaseResponse<List<Review>>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<List<Review>> response) {
                checkViewAttached();
                getView().showReviewsLoading(false);

                List<Review> reviewList = response.getResult();
                // The no-reviews text appears only for an empty first page; an empty later page
                // just adds nothing, though showReviews still gets the list.
                if (reviewList.size() == 0 && reviewPage == 0)
                    getView().showTextNoReviews();

                reviewsLoaded = true;
                getView().showReviews(reviewList);
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().showReviewsLoading(false);
                getView().showReviewsError(t.getMessage());
            }
        });
    }

    /**
     * The page is advanced before the request, so the callback sees the new page number; for
     * example page 0 becomes 1 and the second page is fetched.
     */
    @Override
    public void onLoadMoreReviews() {
        reviewPage++;
        loadReviews();
    }

    private void setupSpecialties() {
        checkViewAttached();
        getView().initListSpecialties(flattenCategories());
    }

    private void setupActionBar() {

        getView().initActionBarLayout(expertService.getActionBarLayout(hasVideo, isVideoEnabled));
    }

    private void setupAvatarBlur(Expert expert) {
        boolean isAvatarBlurred;

        // Since && binds tighter than ||, the avatar is blurred when the expert is not online
        // (status 1), has fewer than 3 chats, has fewer than 1 call, or has exactly 1 call, 3
        // chats and isClicked. For example status 1 with 2 calls and 5 chats is not blurred, while
        // status 1 with 1 call, 3 chats and the clicked flag set is blurred.
        boolean isOnline = expert.getStatus() == 1;
        isAvatarBlurred = expert.getStatus() == 3 || !isOnline
                || expert.getCallCount() == 1 && expert.getChatCount() == 3 && expert.isClicked()
                || expert.getChatCount() < 3 || expert.getCallCount() < 1;

        getView().setAvatarBlur(isAvatarBlurred);
    }

    private void setupFavoriteState(Expert expert) {
        Integer isFavorite = expert.getIsFavorite();

        // Only 0 and 1 change the icon; any other value leaves the current icon as it is.
        switch (isFavorite) {
            case 0:
                updateFavoriteIcon(false);
                break;
            case 1:
                updateFavoriteIcon(true);
                break;
        }
    }

    /**
     * Each top-level category is followed by its sublist, one level deep; for example A with
     * sublist [A1, A2] then B yields [A, A1, A2, B].
     */
    private List<Category> flattenCategories() {
        List<Category> flattenedCategories = new ArrayList<>();
        List<Category> categories = profileResponse.getCategories();
        for (Category category : categories) {
            flattenedCategories.add(category);

            if (category.getSublist() != null)
                flattenedCategories.addAll(category.getSublist());
        }

        return flattenedCategories;
    }

    private void loadExpertProfile() {
        checkViewAttached();
        getView().showLoading(expertService.getLoadingMessage());
        expertService.fetchExpertProfile(new CancelableCallback<BaseResponse<ExpertProfileResponse>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<ExpertProfileResponse> response) {
                checkViewAttached();
                getView().closeProgressDialog();

                // Locales and the result are stored before anything else, because the setup
                // helpers below read the profileResponse field rather than the local response.
                locales = response.getLocales();
                profileResponse = response.getResult();
                expertId = profileResponse.getDetails().getId();
                expertService.resetProgress();
                // The service gets the loaded id so that later favourite, review, coupon and
                // notification calls can use it.
                expertService.setExpertId(expertId);
                final Expert details = profileResponse.getDetails();

                if(!productViewTracked) {
                    getView().trackProductViewed(Events.trackProductViewed(
                            details.getId(),
                            profileResponse.getDetails().getSpecializing(),
                            details.getName(),
                            getStatusLabel(details.getStatus()),
                            feeToString(details.getFeeCall()),
                            feeToString(details.getFeeChat()),
                            "usd",
                            expertService.getTrackingSource()));
                    productViewTracked = true;
                }
                if (locales != null && !locales.isEmpty())
                    getView().showLocales(locales);

                getView().setEditButtonListener();

                setupVideo();
                setupStatusBarColor();
                setupActionBar();
                setupNotification(details);
                // Coupons are only fetched when video is off, and then the discount buttons are
                // set in getCoupons once the coupons arrive; with video on the buttons are set
                // right away.
                if (!isVideoEnabled) {getCoupons();} else {getView().setButtonsCallChatDiscount(details);}

                getView().showExpertInfo(details, profileResponse.getReviews().getCount());
                setupStatus2(details);
                setupAvatarBlur(details);
                setupFavoriteState(details);

                showAboutDescription();
                showExperience();
                setupSpecialties();
                getView().showSpecializing(profileResponse.getDetails().getSpecializing());
                // Reviews are requested only until one page has loaded, so reloads after an edit
                // or a coupon redemption keep the existing list.
                initListReview();

                // Runs last, after every section of the screen has been filled from the new
                // profile.
                getView().scheduleStatusUpdate();
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().closeProgressDialog();
                getView().showError(t.getMessage());
                expertService.resetProgress();
            }
        });
    }

    @Override
    public void onButtonCallChatClicked(ChatType type, int couponId) {
        startChat(type, couponId);
    }

    @Override
    public void initFromExtras(long expertId, boolean fromBackStack, HashMap<String, Object> dataChatCall, boolean isPreview, long videoPosition) {
        this.expertId = expertId;
        this.fromBackStack = fromBackStack;
        this.isPreview = isPreview;
        this.videoPosition = videoPosition;

        expertService.saveExtras(expertId, dataChatCall);

        checkViewAttached();
        getView().showFabEditProfile(isPreview);
        getView().setupPreviewToolbar(isPreview);

        // A preview gets no click listeners, and buttonNotificationClicked also ignores presses in
        // preview.
        if (!isPreview)
            getView().setListeners();

        // An open-profile event is sent on every call, separate from the one-time product-viewed
        // event sent after load.
        new FacebookTracker().trackEvent(Events.openProfile(expertId));
    }

    @Override
    public void onBalanceEvent(BalanceEvent event, int couponId) {
        // Only the message "intent_start_chat" starts a text chat; any other message starts an
        // audio one.
        ChatType chatType = event.message.equals("intent_start_chat") ? ChatType.TEXT : ChatType.AUDIO;
        startChat(chatType, couponId);
    }

    /**
     * Packs the loaded expert's id, name, avatar, chat fee, chat type and coupon id into a Bundle;
     * needs profileResponse to be loaded.
     */
    private void startChat(ChatType type, int couponId) {
        Expert expert = profileResponse.getDetails();
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_EXPERT_ID", expert.getId());
        bundle.putString("EXTRA_CHAT_TYPE", type.text());
        bundle.putString("EXTRA_EXPERT_NAME", expert.getName());
        bundle.putString("EXTRA_EXPERT_AVATAR", expert.getAvatarUrl());
        bundle.putFloat("EXTRA_EXPERT_FEE_CHAT", expert.getFeeChat());
        bundle.putInt("EXTRA_COUPON_ID", couponId);

        checkViewAttached();

        // Text chats go straight to startCallOrChat; every other type goes through the
        // progress-dialog activity with the same bundle.
        if (type == ChatType.TEXT)
            getView().startCallOrChat(expert.getId(), expert.getName(), bundle, type);
        else
            getView().startProgressDialogActivity(bundle);
    }

    @Override
    public void onButtonPrivateClicked() {
        checkViewAttached();
        getView().startOfflineChat(profileResponse.getDetails().getId(), profileResponse.getDetails().getName());
    }

    @Override
    public void buttonEditProfileClicked(int tabPosition) {
        checkViewAttached();
        getView().startEditProfileActivity(profileResponse, locales, tabPosition);
    }

    @Override
    public void buttonAddToFavouritesClicked() {
        // With a loaded profile whose flag is 0 this adds; a flag of 1 leads to removing.
        if (profileResponse != null && profileResponse.getDetails().getIsFavorite() == 0)
            addToFavourites();
        else {
            removeFromFavourites();
        }
    }

    @Override
    public void buttonNotificationClicked() {
        if (!isPreview) {
            checkViewAttached();
            getView().showNotificationDialog(expertId, expertService.getNotificationTitle(),
                    notificationType);
        }
    }

    @Override
    public void handleAnimation(int scrollY, int lastScrollY) {
        checkViewAttached();
        getView().handleTopCardAnimation(scrollY, lastScrollY, isPreview, hasVideo);
    }

    @Override
    public void onBackPressed() {
        checkViewAttached();
        // A screen opened from the back stack leaves through the View's own handling; otherwise an
        // event is only sent when the service reports that video is not available.
        if (fromBackStack)
            getView().handleBackStack();
        else {
            if (!expertService.isVideoAvailable()) {
                OnBackPressedEvent event = new OnBackPressedEvent();
                // The event carries the expert only once a profile has loaded; before that it is
                // sent without one.
                if (profileResponse != null)
                    event.setExpert(profileResponse.getDetails());
                getView().sendOnBackPressedEvent(event);
            }
        }
    }

    @Override
    public void onCallFinishedEvent() {
        checkViewAttached();
        getView().closeCallExpertDialog();
    }

    @Override
    public void onProfileEditedEvent() {
        // Reloads the whole profile, which also re-fetches coupons when video is off, but leaves
        // reviews alone once loaded.
        loadExpertProfile();
    }

    @Override
    public void onCouponRedeemEvent(int couponId) {
        addCoupon(couponId);
    }

    @Override
    public void setCurrentCoupon(Coupon coupon) {
        this.currentCoupon = coupon;
    }

    @Override
    public void playVideo(boolean viaNetwork) {
        checkViewAttached();
        getView().playVideo(viaNetwork, Uri.parse(profileResponse.getDetails().getVideo().getUrl()), expertId);
    }

    @Override
    public void setRestartVideo() {
        restartVideo = true;
    }

    /**
     * The restart request set by setRestartVideo is used once: playback resumes without network
     * and the flag is cleared.
     */
    @Override
    public void onResume() {
        if (restartVideo) {
            checkViewAttached();
            getView().playVideo(false, Uri.parse(profileResponse.getDetails().getVideo().getUrl()), expertId);
            restartVideo = false;
        }
    }

    @Override
    public void onPause() {
        checkViewAttached();
        getView().stopVideo();
    }

    @Override
    public void setExpertNotification(long expertId, SetNotificationType notificationType) {
        checkViewAttached();
        getView().showLoading(expertService.getNotificationLoadingMessage());
        expertService.setNotificationType(notificationType, new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<EmptyResponse> response) {
                checkViewAttached();
                getView().closeProgressDialog();
                // The field is updated only after the server accepts the change, so a failure
                // keeps the old setting and icons.
                ExpertProfilePresenter.this.notificationType = notificationType;
                setupNotificationIcons(notificationType);
                // The success text is shown through showError, the same method used for error
                // messages.
                getView().showError(expertService.getNotificationSuccessMessage());
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().closeProgressDialog();
                getView().showError(t.getMessage());
                expertService.resetProgress();
            }
        });
    }

    @Override
    public void onCouponsListScrolled() {
        // Same condition as in the load path, where coupons are shown only when video is off.
        if (!isVideoEnabled) {
            checkViewAttached();
            getView().setButtonsCallChatDiscount(profileResponse.getDetails());
        }
    }

    /**
     * A successful redemption just reloads the profile, so any new prices or discounts come from
     * the server's fresh data.
     */
    private void addCoupon(int couponId) {
        checkViewAttached();
        expertService.redeemCoupon(couponId, new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<EmptyResponse> response) {
                checkViewAttached();
                loadExpertProfile();
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().showError(t.getMessage());
                expertService.resetProgress();
            }
        });
    }

    private void getCoupons() {
        checkViewAttached();
        expertService.fetchCoupons(new CancelableCallback<BaseResponse<List<Coupon>>>(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse<List<Coupon>> response) {
                checkViewAttached();

                // Coupons are shown with the expert id from the last load, and the discount
                // buttons are then redrawn from the loaded details.
                getView().showCoupons(response.getResult(), expertId);
                getView().setButtonsCallChatDiscount(profileResponse.getDetails());
            }

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().showError(t.getMessage());
                expertService.resetProgress();
            }
        });
    }

    private void initListReview() {
        if (!reviewsLoaded) {
            getView().initListReview();
            // The page is reset to 0 before the first request, so the list begins with the first
            // page.
            reviewPage = 0;
            loadReviews();
        }
    }

    /**
     * Maps 1 to "online" and both 2 and 3 to "offline"; 0 and any other value give an empty
     * string.
     */
    private String getStatusLabel(final int status) {
        switch (status) {
            case 0:
                return "";

            case 1:
                return "online";

            case 2:
            case 3:
                return "offline";
        }

        return "";
    }

    /**
     * A fee of zero becomes null, and any other fee uses String.valueOf; for example 1.5f gives
     * "1.5".
     */
    private String feeToString(final float fee) {
        if (fee == 0)
            return null;

        return String.valueOf(fee);
    }
}
