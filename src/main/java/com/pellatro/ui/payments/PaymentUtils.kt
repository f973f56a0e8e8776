/*
 * Converts org.json trees into plain Kotlin maps and lists, and builds Adyen Amount objects for
 * the app's own Amount model.
 */
package com.pellatro.ui.payments

import com.adyen.checkout.components.model.payments.Amount
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.toMap(): Map<String, Any> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> value.toList()
        is JSONObject -> value.toMap()
        else            -> value
    }
}

@Throws(JSONException::class)
private fun JSONArray.toList(): List<Any> = (0 until length()).map {
    when (val json = get(it)) {
        is JSONObject -> json.toMap()
        is JSONArray -> json.toList()
        else -> json
    }
}

fun amountOf(price: Float, currency: String): Amount {
    val amount = Amount()
    amount.currency = currency
    // Rounds half up, so 12.5f becomes 13. A NaN price makes roundToInt throw
    // IllegalArgumentException.
    amount.value = price.roundToInt()
    return amount
}

fun Amount.toZAmount(): com.pellatro.model.adyen_payment.payment_methods.Amount {
    return com.pellatro.model.adyen_payment.payment_methods.Amount(value, currency)
}
