/*
 * Models a deep-link outcome, which is either cancelled or finished with a result string.
 */
package com.pellatro.ui.payments.redirect

sealed interface DeepLinkResult {
    
    data object Cancelled : DeepLinkResult
    
    data class Finished(val result: String) : DeepLinkResult
}
