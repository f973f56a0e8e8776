/*
 * Builds the AnalyticsEvent values that callers hand to Analytics. Each function returns a new
 * event with a fixed name and, where it takes arguments, a map of params built from them.
 * createEvent is the exception: its category becomes the event name and is also stored as a param
 * with action and label. The object keeps no state, so the functions can be called in any order
 * from any thread.
 */
package com.pellatro.util.analytics.common

import com.pellatro.domain.state.values.UserRole

/**
 * Builds the events sent through Analytics. Names that the Segment tracker forwards are listed
 * in SegmentUtil.
 */
object Events {

    /**
     * A screen/action/label event in the category-action-label form.
     */
    @JvmStatic
    fun createEvent(category: String, action: String, label: String?): AnalyticsEvent =
        AnalyticsEvent(
            category, mapOf(
                "category" to category,
                "action" to action,
                "label" to label
            )
        )

    /**
     * With no params map, params stays null, and FacebookTracker then posts an empty Bundle for
     * it.
     */
    @JvmStatic
    fun firstOpen(): AnalyticsEvent = AnalyticsEvent("First Open")

    @JvmStatic
    fun notificationClick(): AnalyticsEvent = AnalyticsEvent("Notification Clicked")

    /**
     * expertId is boxed as a Long in the map, so FacebookTracker stores it with putLong and not as
     * a string.
     */
    @JvmStatic
    fun openProfile(expertId: Long): AnalyticsEvent =
        AnalyticsEvent("Profile Opened", mapOf("expert_id" to expertId))

    @JvmStatic
    fun trackVideo(videoId: Long): AnalyticsEvent =
        AnalyticsEvent("Video Played", mapOf("video_id" to videoId))

    /**
     * The list shown on the readings screen; experts may be null when the response had none.
     */
    @JvmStatic
    fun trackProductListViewed(experts: List<*>?, brandId: Int): AnalyticsEvent =
        AnalyticsEvent(
            "Product List Viewed", mapOf(
                "brand" to brandId,
                "count" to (experts?.size ?: 0)
            )
        )

    /**
     * The list after filters were applied; filters holds each filter value as a string.
     */
    @JvmStatic
    fun trackProductListFiltered(
        experts: List<*>?,
        brandId: Int,
        filters: Map<String, String>
    ): AnalyticsEvent =
        AnalyticsEvent(
            "Product List Filtered", mapOf(
                "brand" to brandId,
                "count" to (experts?.size ?: 0),
                "filters" to filters
            )
        )

    /**
     * Null arguments stay in the map as null entries instead of being dropped. FacebookTracker
     * skips null values, so a null productId sends no product_id there. source is an Int, so it is
     * stored with putInt.
     */
    @JvmStatic
    fun trackProductViewed(
        productId: Long?,
        category: String?,
        name: String?,
        status: String?,
        feeCall: String?,
        feeChat: String?,
        currency: String?,
        source: Int
    ): AnalyticsEvent =
        AnalyticsEvent(
            "Product Viewed", mapOf(
                "product_id" to productId,
                "category" to category,
                "name" to name,
                "status" to status,
                "fee_call" to feeCall,
                "fee_chat" to feeChat,
                "currency" to currency,
                "source" to source
            )
        )

    /**
     * Same keys as Product Favourite Removed; only the event name differs.
     */
    @JvmStatic
    fun trackProductsFavoriteAdded(productId: Long, source: Int): AnalyticsEvent =
        AnalyticsEvent(
            "Product Favourite Added", mapOf("product_id" to productId, "source" to source)
        )

    @JvmStatic
    fun trackProductsFavoriteRemoved(productId: Long, source: Int): AnalyticsEvent =
        AnalyticsEvent(
            "Product Favourite Removed", mapOf("product_id" to productId, "source" to source)
        )

    /**
     * user_type is the enum constant's name in lower case, e.g. a constant FOO gives "foo". A null
     * role gives a null entry.
     */
    @JvmStatic
    fun trackProfileUpdateFailed(
        userRole: UserRole?,
        httpStatusCode: Int,
        message: String?,
        brandId: Int
    ): AnalyticsEvent =
        AnalyticsEvent(
            "Profile Update Failed", mapOf(
                "user_type" to userRole?.name?.lowercase(),
                "error_code" to httpStatusCode,
                "error_message" to message,
                "brand" to brandId
            )
        )

    @JvmStatic
    fun trackMicrophoneTapped(): AnalyticsEvent = AnalyticsEvent("Microphone Tapped")

    @JvmStatic
    fun trackAudioSplitted(recordedLength: Int): AnalyticsEvent =
        AnalyticsEvent("Audio Splitted", mapOf("length" to recordedLength))

    /**
     * Uses the same "length" key as Audio Splitted, carrying recordedLength unchanged.
     */
    @JvmStatic
    fun trackRecordingFinished(recordedLength: Int): AnalyticsEvent =
        AnalyticsEvent("Recording Finished", mapOf("length" to recordedLength))
}
