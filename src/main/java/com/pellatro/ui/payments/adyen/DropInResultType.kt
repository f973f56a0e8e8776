/*
 * Turns a drop-in result string into one of two result types.
 */
package com.pellatro.ui.payments.adyen

import java.util.Locale

enum class DropInResultType(val type: String) {
    Unknown("Unknown"),
    Complete("Complete");

    companion object {
        @JvmStatic
        fun parseFromString(input: String?): DropInResultType {
            // The match ignores case, so "COMPLETE" gives Complete, while null or any other text
            // gives Unknown.
            return if (input?.lowercase(Locale.getDefault()) == Complete.type.lowercase(Locale.getDefault())) {
                Complete
            } else {
                Unknown
            }
        }
    }
}
