/*
 * Collects mandatory sign-up errors from a GuestMandatoryView's view model and opens the mandatory
 * screen for each one. The view must be a FragmentActivity or a Fragment. Any other type throws
 * IllegalStateException when the scope or activity is resolved. Collection runs in a lifecycle
 * scope, so it is cancelled when that scope ends.
 */
package com.pellatro.ui.manadatory

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GuestMandatoryHandler(
    private val view: GuestMandatoryView
) {

    private fun getActivity(): Activity = when (view) {
        is FragmentActivity -> {
            view
        }
        is Fragment -> {
            view.requireActivity()
        }
        else -> {
            error("Handler attached to invalid view type")
        }
    }

    private fun getLifecycleScope() = when (view) {
        is FragmentActivity -> {
            view.lifecycleScope
        }
        is Fragment -> {
            // The fragment's view lifecycle is used, so subscribe must be called while the view
            // exists, and collection stops when the view is destroyed.
            view.viewLifecycleOwner.lifecycleScope
        }
        else -> {
            error("Handler attached to invalid view type")
        }
    }

    fun subscribe() {
        getLifecycleScope().launch {
            view.viewModel.onShowMandatory.collect(SignUpErrorCollector(this@GuestMandatoryHandler))
        }
    }

    private class SignUpErrorCollector(
        private val handler: GuestMandatoryHandler
    ) : FlowCollector<MandatorySignUpErrorResponse> {
        override suspend fun emit(response: MandatorySignUpErrorResponse) {
            handler.view.mandatorySignUpHelper.startMandatoryScreen(handler.getActivity(), response)
        }
    }

}
