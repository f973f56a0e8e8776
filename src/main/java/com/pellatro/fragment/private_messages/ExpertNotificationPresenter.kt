/*
 * Sends an expert's chat notification setting and lets the same request be sent again if the
 * server demands mandatory sign-up first. setExpertNotification builds the request and stores it
 * in MandatorySignUpHelper with the return screen and action, then sends it.
 * sendNotificationSetting enqueues the call and either reports the result or asks the view to
 * start sign-in. After sign-in, handleAfterMandatorySignIn reads the cached request back, sends it
 * again and clears the helper's state. The cache must therefore be written before the first send.
 */
package com.pellatro.fragment.private_messages

import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.offline.ExpertSetNotificationRequest
import com.pellatro.model.offline.SetNotificationType
import com.pellatro.ui.authorization.mandatory_sign_up.CachedData
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpAction
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.authorization.mandatory_sign_up.ReturnResultDestinationScreen
import com.pellatro.ui.base.presenter.BasePresenter

class ExpertNotificationPresenter(
    requestTag: Any?,
    private val mandatorySignUpHelper: MandatorySignUpHelper
) : BasePresenter<ExpertNotificationContract.View>(), ExpertNotificationContract.Presenter {

    init {
        setRequestTag(requestTag)
    }

    private fun sendNotificationSetting(
        expertSetNotificationRequest: ExpertSetNotificationRequest,
        setNotificationType: SetNotificationType
    ) {
        restService.setExpertNotificationInChat(expertSetNotificationRequest)
            .enqueue(object : CancelableCallback<BaseResponse<EmptyResponse>>(requestTag, true) {
                override fun onError(error: Throwable) {
                    view?.hideLoading()
                    view?.showError(error.message)
                }

                override fun onResponse(response: BaseResponse<EmptyResponse>) {
                    view?.hideLoading()

                    // Error code 24: mandatory sign-up required
                    if (response.errorCode == 24) {
                        view?.startMandatorySignIn(response.popup)
                        // Returning here skips the success result and leaves the cached request in
                        // place for the resend after sign-in.
                        return
                    }

                    view?.showSetExpertNotificationResult(setNotificationType)
                }
            })
    }

    private fun resendCachedNotification() {
        // If nothing was cached, the also block is skipped, so nothing is sent and clearState is
        // not called.
        mandatorySignUpHelper.getCachedData().expertSetNotificationRequest?.also {
            // The notification type is recovered from the int code that the request stored.
            sendNotificationSetting(it, SetNotificationType.getByValue(it.type))
            mandatorySignUpHelper.clearState()
        }
    }

    override fun handleAfterMandatorySignIn() {
        resendCachedNotification()
    }

    override fun setExpertNotification(expertId: Long, notificationState: SetNotificationType) {
        // Loading starts with showNotificationSetLoading, while both callbacks end it with
        // hideLoading.
        view?.showNotificationSetLoading()

        val expertNotificationRequest = ExpertSetNotificationRequest(expertId, notificationState.value())

        mandatorySignUpHelper.run {
            setCachedData(CachedData(expertSetNotificationRequest = expertNotificationRequest))
            setReturnResultDestinationScreen(ReturnResultDestinationScreen.CHAT_HISTORY)
            setMandatorySignUpAction(MandatorySignUpAction.CHAT_SET_NOTIFICATION)
        }

        sendNotificationSetting(expertNotificationRequest, notificationState)
    }

    companion object
}
