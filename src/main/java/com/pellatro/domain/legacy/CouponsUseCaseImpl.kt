/*
 * Runs three coupon operations (listing, applying and declining) and reports each one's progress
 * only through its own shared flow, since every method returns Unit. Each call emits Loading,
 * makes one request, then emits Success or Error. Applying and declining call RestService
 * directly, while listing goes through CouponsRepo. A response whose status is false goes to
 * UseCaseErrorHandler before the Error state is emitted. A thrown exception skips the handler.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.data.repository.legacy.CouponsRepo
import com.pellatro.model.AddUserCouponRequest
import com.pellatro.model.UserCouponsRequest
import com.pellatro.model.addusercouponresponse.AddUserCouponResponse
import com.pellatro.model.coupons.DeclineCouponRequest
import com.pellatro.socket.model.Coupon
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class CouponsUseCaseImpl
@Inject constructor(
    private val repo: CouponsRepo,
    private val service: RestService,
    private val useCaseErrorHandler: UseCaseErrorHandler,
) : CouponsUseCase {

    // These flows are created with no replay, so a collector must already be subscribed before a
    // call starts, or it misses that call's states.
    override val couponsFlow = MutableSharedFlow<UiStates<List<Coupon>>>()
    override val applyCouponFlow = MutableSharedFlow<UiStates<AddUserCouponResponse>>()
    override val declineCouponFlow = MutableSharedFlow<UiStates<Boolean>>()

    override suspend fun applyCoupon(request: AddUserCouponRequest) {
        applyCouponFlow.emit(UiStates.Loading)
        try {
            val response = service.applyCoupon(request)

            // When status is true this emits Success even if result is null, and a default
            // AddUserCouponResponse takes the place of the missing result.
            if (response.status) {
                applyCouponFlow.emit(UiStates.Success(
                    response.result ?: AddUserCouponResponse()
                ))
            } else if (response.result?.popup != null) {
                // A failed response that carries a popup is still delivered as a success
                applyCouponFlow.emit(UiStates.Success(
                    response.result ?: AddUserCouponResponse()
                ))

            } else {
                // The handler gets the raw response first, and then the Error state wraps only
                // errorMsg as a Throwable message.
                useCaseErrorHandler.handleError(response)
                applyCouponFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Any exception from the request or from an emit ends here as an Error state, and
            // UseCaseErrorHandler is not called.
            applyCouponFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun declineCoupon(request: DeclineCouponRequest) {
        declineCouponFlow.emit(UiStates.Loading)
        try {
            val response = service.declineCoupon(request)

            if (response.status) {
                // Only the status flag matters here, so success is reported as a plain true and
                // nothing in the response body is passed on.
                declineCouponFlow.emit(UiStates.Success(true))
            } else {
                useCaseErrorHandler.handleError(response)
                declineCouponFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            declineCouponFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getCoupons(request: UserCouponsRequest) {
        couponsFlow.emit(UiStates.Loading)
        try {
            val response = repo.getUserCoupons(request)

            if (response.status) {
                // The result is passed on unchanged, with no default for null, unlike applyCoupon.
                couponsFlow.emit(UiStates.Success(response.result))
            } else {
                useCaseErrorHandler.handleError(response)
                couponsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            couponsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
