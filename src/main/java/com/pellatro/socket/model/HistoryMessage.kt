package com.pellatro.socket.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * A chat message as the socket sends it (`message`, `entities`). Parcelable, so it travels in the
 * chat broadcasts; every field may be absent from the frame.
 */
@Parcelize
data class HistoryMessage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("mid") val mid: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("utc") val utc: Long? = null,
    @SerializedName("timer_real") val timerReal: Int? = null,
    @SerializedName("timer_user") val timerUser: Int? = null,
    @SerializedName("chat_id") val chatId: Int? = null,
    @SerializedName("room_id") val roomId: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("is_read") val isRead: Int? = null,
    @SerializedName("me") val me: Int? = null,
    @SerializedName("baseProductBox") val productBox: ProductBox? = null,
    @SerializedName("replied_message") val repliedMessage: RepliedMessage? = null,
    @SerializedName("price") val price: Float? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("coupon_id") val couponId: Int? = null,
    @SerializedName("tips_id") val tipsId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("date_start") val dateStart: Long? = null,
    @SerializedName("date_expire") val dateExpire: Long? = null,
    @SerializedName("from_advisor") val fromAdvisor: Int? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("main") val mainImage: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("coupon_image") val couponImage: String? = null,
) : Parcelable
