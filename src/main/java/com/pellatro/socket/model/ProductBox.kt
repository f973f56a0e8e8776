/*
 * Mutable product model read through Gson and passed as a Parcelable. isOffered and isInProcess
 * have no SerializedName, so Gson maps them by their property names.
 */
package com.pellatro.socket.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ProductBox(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("price") var price: Float = 0f,
    @SerializedName("pr_id") var prId: Int? = null,
    @SerializedName("status") var status: Int? = null,
    var isOffered: Boolean = false,
    var isInProcess: Boolean = false,
) : Parcelable {
    /**
     * True only when status equals PRODUCT_SOLD's ordinal, 1. For example, a status of 0
     * (PRODUCT_OFFERED) or null gives false.
     */
    fun isPaid(): Boolean {
        return status != null && status == ProductStatus.PRODUCT_SOLD.ordinal
    }
}
