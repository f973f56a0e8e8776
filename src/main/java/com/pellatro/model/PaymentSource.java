package com.pellatro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a payment row's money came from or went to.
 */
public enum PaymentSource {
    @SerializedName("call") CALL,
    @SerializedName("chat") CHAT,
    @SerializedName("tips") TIPS,
    @SerializedName("service") SERVICE,
    @SerializedName("union") UNION,
    @SerializedName("top_up") TOP_UP,
    @SerializedName("bonus") BONUS,
    @SerializedName("return") RETURN,
    @SerializedName("withdrawal") WITHDRAWAL
}
