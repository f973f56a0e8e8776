/*
 * Contract for fetching the refund banner, whose Loading, Success or Error states arrive through
 * refundBannerFlow.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.RefundResponse
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface RefundBannerUseCase {

    val refundBannerFlow: SharedFlow<UiStates<RefundResponse>>

    suspend fun checkRefundBanner(request: Secret)

}
