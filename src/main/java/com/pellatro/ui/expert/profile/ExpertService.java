/*
 * Wraps the profile screen's REST calls for one advisor and supplies the strings, drawables and
 * colours the screen shows for its current state. The advisor id, and the coupon data sent with
 * the profile, are set first through saveExtras or setExpertId, and every request then reads them.
 * fetchExpertProfile keeps the returned advisor for isVideoAvailable and refuses overlapping
 * profile loads until resetProgress is called. The other requests hand their Retrofit callbacks
 * straight to the call.
 */
package com.pellatro.ui.expert.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.model.AddToFavouritesRequest;
import com.pellatro.model.AddUserCouponRequest;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.ExpertProfileRequest;
import com.pellatro.model.ExpertProfileResponse;
import com.pellatro.model.ExpertReviewsRequest;
import com.pellatro.model.RemoveFromFavoriteRequest;
import com.pellatro.model.Review;
import com.pellatro.model.UserCouponsRequest;
import com.pellatro.model.offline.ExpertSetNotificationRequest;
import com.pellatro.model.offline.SetNotificationType;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The expert profile's requests (expert/profile, expert/reviews, the favourite toggle,
 * expert/set-notification, user-coupons, add-user-coupon) for one advisor, and the texts, icons and
 * colours the profile shows for its state.
 */
class ExpertService {

    /**
     * Also the step of the offset: page 3 asks for reviews 18 to 23.
     */
    private static final int REVIEWS_PAGE_SIZE = 6;
    /** The analytics source of the profile screen. */
    private static final int TRACKING_SOURCE = 0;

    private final Context context;
    private final RestService restService;
    /**
     * Read by every request; it is 0 until one of the setters runs.
     */
    private long expertId;
    /**
     * Sent with each profile request; saveExtras replaces it with the caller's own map.
     */
    private HashMap<String, Object> couponData = new HashMap<>();
    /** The advisor of the last profile loaded. */
    private Expert expert;
    /** A profile load is running; the periodic refresh does not start a second one. */
    private boolean inProgress;

    ExpertService(Context context) {
        this.context = context;
        // The REST client comes from the application object.
        this.restService = ZodiacApplication.get().getRestService();
    }

    void saveExtras(long expertId, HashMap<String, Object> couponData) {
        this.expertId = expertId;
        this.couponData = couponData;
    }

    void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    /** Whether the advisor of the loaded profile has a video to play. */
    boolean isVideoAvailable() {
        // False until a profile with a body and a result has arrived, and also when the video URL
        // is null or empty.
        return expert != null && expert.getVideo() != null && !TextUtils.isEmpty(expert.getVideo().getUrl());
    }

    void resetProgress() {
        // This is the only place the flag is cleared, and the profile callback does not clear it.
        // The caller must therefore call this after each answer, or every later fetchExpertProfile
        // returns at once.
        inProgress = false;
    }

    int getTrackingSource() {
        return TRACKING_SOURCE;
    }

    void fetchExpertProfile(CancelableCallback<BaseResponse<ExpertProfileResponse>> callback) {
        // A call made while a load is running returns without touching its callback, so that
        // caller gets no answer.
        if (inProgress) return;
        inProgress = true;
        ExpertProfileRequest request = new ExpertProfileRequest(expertId);
        request.setCouponDataMap(couponData);
        restService.getExpertProfile(request).enqueue(new Callback<BaseResponse<ExpertProfileResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<ExpertProfileResponse>> call, @NonNull Response<BaseResponse<ExpertProfileResponse>> response) {
                // The advisor is kept only when both the body and the result exist; otherwise the
                // previous advisor stays. The callback gets the response either way.
                if (response.body() != null && response.body().getResult() != null) {
                    expert = response.body().getResult().getDetails();
                }
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<ExpertProfileResponse>> call, @NonNull Throwable t) {
                // A failure is passed on and leaves the kept advisor as it was.
                callback.onFailure(call, t);
            }
        });
    }

    void fetchReviews(int page, CancelableCallback<BaseResponse<List<Review>>> callback) {
        ExpertReviewsRequest request = new ExpertReviewsRequest();
        request.setExpertId(expertId);
        request.setCount(REVIEWS_PAGE_SIZE);
        // Pages are zero-based: page 0 asks for offset 0 and page 1 for offset 6.
        request.setOffset(page * REVIEWS_PAGE_SIZE);
        restService.getExpertReview(request).enqueue(callback);
    }

    void addFavourite(CancelableCallback<BaseResponse<EmptyResponse>> callback) {
        // Each favourite change builds a fresh request from the current advisor id.
        restService.addExpertToFavorites(new AddToFavouritesRequest(expertId)).enqueue(callback);
    }

    void removeFavourite(CancelableCallback<BaseResponse<EmptyResponse>> callback) {
        restService.removeExpertFromFavorites(new RemoveFromFavoriteRequest(expertId)).enqueue(callback);
    }

    void setNotificationType(SetNotificationType type, CancelableCallback<BaseResponse<EmptyResponse>> callback) {
        restService.setExpertNotificationInChat(new ExpertSetNotificationRequest(expertId, type.value())).enqueue(callback);
    }

    void fetchCoupons(CancelableCallback<BaseResponse<List<Coupon>>> callback) {
        UserCouponsRequest request = new UserCouponsRequest();
        request.setAdvisorId(expertId);
        restService.getUserCoupons(request).enqueue(callback);
    }

    /** The presenter reads only the answer's status, so the coupon's details are not kept. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void redeemCoupon(int couponId, CancelableCallback<BaseResponse<EmptyResponse>> callback) {
        // The raw cast lets a callback typed for EmptyResponse receive whatever body type
        // addUserCoupon returns.
        restService.addUserCoupon(new AddUserCouponRequest(couponId, expertId)).enqueue((Callback) callback);
    }

    String getLoadingMessage() {
        // The screen's messages are plain string resources read through the stored context.
        return context.getString(R.string.loading);
    }

    String getAddFavouriteMessage() {
        return context.getString(R.string.add_to_favorites);
    }

    String getRemoveFavouriteMessage() {
        return context.getString(R.string.remove_from_favorites);
    }

    String getNotificationLoadingMessage() {
        return context.getString(R.string.set_expert_notification);
    }

    String getNotificationSuccessMessage() {
        return context.getString(R.string.msg_expert_notification_saved);
    }

    /** The texts of the notification choices, in the order of SetNotificationType. */
    String[] getNotificationTitle() {
        // titles[i] is the text of values()[i], so a chosen index maps back to its type through
        // values().
        SetNotificationType[] types = SetNotificationType.values();
        String[] titles = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            titles[i] = SetNotificationType.getTextByValue(context, types[i]);
        }
        return titles;
    }

    /** The heart of the profile card (and, with the second method, of the top card). */
    Drawable getFavoriteIcon(boolean hasVideo, boolean isFavorite) {
        // The drawable follows isFavorite: the "on" heart for a favourite, the "off" heart
        // otherwise.
        return ContextCompat.getDrawable(context, isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    Drawable getFavoriteColor(boolean hasVideo, boolean isFavorite) {
        // Returns the same drawable that getFavoriteIcon gives for the same arguments.
        return getFavoriteIcon(hasVideo, isFavorite);
    }

    @DrawableRes
    int getNotificationIcon(SetNotificationType type, boolean top, boolean hasVideo) {
        // NEXT_TIME shows the "on" bell; every other type shows the "off" bell.
        return type == SetNotificationType.NEXT_TIME ? R.drawable.ic_notification_on : R.drawable.ic_notification_off;
    }

    /** Over a video the bar stays clear; a preview shows the profile's colour. */
    @ColorInt
    int getStatusBarColor(boolean isPreview, boolean hasVideo) {
        // For example, no preview with a video gives silver_chalice, while a preview, or no video,
        // gives tutu.
        return ContextCompat.getColor(context, isPreview || !hasVideo ? R.color.tutu : R.color.silver_chalice);
    }

    Drawable getActionBarLayout(boolean hasVideo, boolean isVideoEnabled) {
        // The back arrow is returned whatever the arguments are.
        return ContextCompat.getDrawable(context, R.drawable.ic_back_arrow);
    }

    /** 1 free, 2 busy, 3 offline. */
    String getStatusText(int status) {
        // Any value other than 1 or 2, such as 0 or 4, reads as offline.
        switch (status) {
            case 1:
                return context.getString(R.string.free);
            case 2:
                return context.getString(R.string.busy);
            default:
                return context.getString(R.string.offline);
        }
    }

    @ColorInt
    int getStatusColor(int status) {
        // Only free (1) gets salad; every other status gets grey_9b.
        return ContextCompat.getColor(context, status == 1 ? R.color.salad : R.color.grey_9b);
    }
}
