/*
 * Converts a Methods value's external field to an org.json JSONObject by serializing it with Gson.
 */
@file:JvmName("PaymentMethodsResultKt")

package com.pellatro.model.adyen_payment.payment_methods

import com.google.gson.Gson
import org.json.JSONObject

fun Methods.adyenResponse(): JSONObject {
    val normalResponse = JSONObject(Gson().toJson(external))
    return normalResponse
}
