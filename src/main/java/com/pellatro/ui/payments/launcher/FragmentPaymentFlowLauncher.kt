/*
 * Fragment-scoped launcher that injects the hosting Fragment as the result caller, so Drop-in runs
 * and returns results in that fragment.
 */
package com.pellatro.ui.payments.launcher

import androidx.fragment.app.Fragment
import com.pellatro.domain.legacy.PaymentsUseCase
import com.pellatro.ui.payments.PaymentManager
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

@FragmentScoped
class FragmentPaymentFlowLauncher @Inject constructor(
    fragment: Fragment,
    paymentManager: PaymentManager,
    paymentUseCase: PaymentsUseCase
) : PaymentFlowLauncher(fragment, paymentManager, paymentUseCase)
