/*
 * Activity-scoped launcher that injects the hosting FragmentActivity as the result caller, so
 * Drop-in runs and returns results in that activity.
 */
package com.pellatro.ui.payments.launcher

import androidx.fragment.app.FragmentActivity
import com.pellatro.domain.legacy.PaymentsUseCase
import com.pellatro.ui.payments.PaymentManager
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class ActivityPaymentFlowLauncher @Inject constructor(
    activity: FragmentActivity,
    paymentManager: PaymentManager,
    paymentUseCase: PaymentsUseCase
) : PaymentFlowLauncher(activity, paymentManager, paymentUseCase)
