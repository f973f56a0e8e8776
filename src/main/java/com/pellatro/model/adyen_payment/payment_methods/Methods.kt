package com.pellatro.model.adyen_payment.payment_methods

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * The payment methods: external is the provider's own payment-methods answer, native lists the
 * methods the app adds itself.
 */
data class Methods(
    @JsonProperty("external") @SerializedName("external") val external: External?,
    @JsonProperty("native") @SerializedName("native") val native: List<NativeMethod>?
) {
    /**
     * Serialized back to JSON as is, so its keys are the provider's.
     */
    data class External(
        @JsonProperty("paymentMethods") @SerializedName("paymentMethods") val paymentMethods: MutableList<PaymentMethod>?,
        @JsonProperty("storedPaymentMethods") @SerializedName("storedPaymentMethods") val storedPaymentMethods: List<Any>?
    )

    data class NativeMethod(
        @JsonProperty("name") @SerializedName("name") val name: String?
    )
}
