/*
 * Wraps a payment status response as a parcelable view model that splits the overall amount into
 * whole and fractional text and exposes labels, theme and whether a bonus was given.
 */
package com.pellatro.ui.payments.complete

import android.os.Parcelable
import com.pellatro.model.auth.Themes
import com.pellatro.model.payments.PaymentStatusResponse
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class PaymentCompleteVM(
    val data: PaymentStatusResponse
) : Parcelable {

    private val formattedAmount: String = String.format(Locale.US, "%.2f", data.overallAmount.amount)

    /**
     * For an amount of 12.5 the format gives "12.50", so cents is ".50", keeping the point, and
     * dollars is "12".
     */
    val cents: String get() = formattedAmount.substring(formattedAmount.indexOf("."))

    val dollars: String get() = formattedAmount.substring(0, formattedAmount.indexOf("."))

    val showBonus: Boolean get() = data.bonus.amount > 0f

    val labelAdded get() = data.summary

    val labelBonus get() = data.info

    val labelCharges get() = data.chargeNotice

    val theme: Themes get() = data.theme
}
