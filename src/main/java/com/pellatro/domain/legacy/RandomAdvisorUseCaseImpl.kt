/*
 * Runs three repository requests (a random advisor call, a banner check and a tips fetch) and
 * publishes each outcome through its own shared flow. Each suspend method first emits Loading,
 * then awaits the repository and maps the response to Success or Error. Any exception becomes an
 * Error that carries the caught exception. Each flow is a default MutableSharedFlow with no replay
 * and no buffer, so an emission with no collector is dropped and a late subscriber misses earlier
 * states. Collectors must therefore subscribe before these methods are called.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.repository.legacy.RandomAdvisorRepo
import com.pellatro.ui.base.UiStates
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RandomAdvisorUseCaseImpl @Inject constructor(
    private val repository: RandomAdvisorRepo,
    private val errorHandler: UseCaseErrorHandler
) :
    RandomAdvisorUseCase {

    private val mutableCheckRandomCallBannerFlow: MutableSharedFlow<UiStates<CheckShowBannerState>> =
        MutableSharedFlow()
    override val checkRandomCallBannerFlow: SharedFlow<UiStates<CheckShowBannerState>>
        get() = mutableCheckRandomCallBannerFlow

    private val mutableRandomCallFlow: MutableSharedFlow<UiStates<CallRandomAdvisorState>> =
        MutableSharedFlow()
    override val randomCallFlow: SharedFlow<UiStates<CallRandomAdvisorState>>
        get() = mutableRandomCallFlow

    override val randomCallTipsFlow: SharedFlow<UiStates<RandomTipsState>>
        get() = mutableRandomCallTipsFlow
    private val mutableRandomCallTipsFlow: MutableSharedFlow<UiStates<RandomTipsState>> =
        MutableSharedFlow()

    /**
     * Both popup names are compared ignoring case in callRandomAdvisor, and a popup with any other
     * name maps to ErrorType.OTHER.
     */
    private val phoneNumberPopupName = "enter_phone_number"
    private val addCardPopupName = "add_new_card"

    /**
     * These codes are only checked when response.status is false.
     */
    private val balanceErrorCode = 16
    private val phoneNumberErrorCode = 18
    private val successCode = 4

    /**
     * The popup check comes before the result data, so a response with a true status that still
     * carries a popup is reported as Error and not as Success.
     */
    override suspend fun callRandomAdvisor() {
        mutableRandomCallFlow.emit(UiStates.Loading)
        try {
            val response = repository.callRandomAdvisor()
            if (response.status) {

                // A non-null popup always ends the call with an Error, whose type is chosen by the
                // popup name.
                response.result.popup?.also {
                    when {
                        it.name.equals(phoneNumberPopupName, ignoreCase = true) -> {
                            mutableRandomCallFlow.emit(
                                UiStates.Error(
                                    Throwable(),
                                    CallRandomAdvisorState(errorType = ErrorType.PHONE_NUMBER)
                                )
                            )
                        }
                        it.name.equals(addCardPopupName, ignoreCase = true) -> {
                            mutableRandomCallFlow.emit(
                                UiStates.Error(
                                    Throwable(),
                                    CallRandomAdvisorState(errorType = ErrorType.BALANCE)
                                )
                            )
                        }
                        else -> {
                            mutableRandomCallFlow.emit(
                                UiStates.Error(
                                    Throwable(),
                                    CallRandomAdvisorState(errorType = ErrorType.OTHER)
                                )
                            )
                        }
                    }
                    // Because also is inline, this return leaves callRandomAdvisor itself, not
                    // only the lambda; without it the Success below would also be emitted after
                    // the Error.
                    return
                }

                // The avatar may stay null, while the name falls back to "" when data, expertData
                // or name is missing.
                mutableRandomCallFlow.emit(
                    UiStates.Success(
                        CallRandomAdvisorState(
                            advisorPhoto = response.result.data?.expertData?.avatar,
                            name = response.result.data?.expertData?.name ?: ""
                        )
                    )
                )
            } else {
                // For example, errorCode 18 gives PHONE_NUMBER, 16 gives BALANCE, 4 gives Success,
                // and 7 goes to the else branch with ErrorType.OTHER.
                when (response.errorCode) {
                    phoneNumberErrorCode -> {
                        mutableRandomCallFlow.emit(
                            UiStates.Error(
                                Throwable(),
                                CallRandomAdvisorState(errorType = ErrorType.PHONE_NUMBER)
                            )
                        )
                    }
                    balanceErrorCode -> {
                        mutableRandomCallFlow.emit(
                            UiStates.Error(
                                Throwable(),
                                CallRandomAdvisorState(errorType = ErrorType.BALANCE)
                            )
                        )
                    }
                    // Even though status is false here, code 4 is reported as Success, with a
                    // CallRandomAdvisorState built from its defaults and no advisor data.
                    successCode -> {
                        mutableRandomCallFlow.emit(
                            UiStates.Success(
                                CallRandomAdvisorState()
                            )
                        )
                    }
                    else -> {
                        // The raw response goes to the shared error handler before the Error is
                        // emitted, and the server message becomes the Throwable's message.
                        errorHandler.handleError(response)
                        mutableRandomCallFlow.emit(
                            UiStates.Error(
                                Throwable(
                                    response.message
                                ),
                                CallRandomAdvisorState(errorType = ErrorType.OTHER)
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // No CallRandomAdvisorState is passed here, so collectors cannot read an errorType for
            // exceptions as they can for the cases above.
            mutableRandomCallFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun checkIfNeedShowBanner() {
        mutableCheckRandomCallBannerFlow.emit(UiStates.Loading)
        try {

            // The show flag and the price are passed through unchanged into the banner state.
            val response = repository.checkIfNeedShowBanner()
            mutableCheckRandomCallBannerFlow.emit(
                UiStates.Success(
                    CheckShowBannerState(
                        showBanner = response.show,
                        price = response.price
                    )
                )
            )
        } catch (e: Exception) {
            mutableCheckRandomCallBannerFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getRandomAdviceTips() {
        mutableRandomCallTipsFlow.emit(UiStates.Loading)
        try {
            val response = repository.getRandomAdviceTips()
            // A null result becomes an empty list, so a Success always carries a list.
            mutableRandomCallTipsFlow.emit(UiStates.Success(RandomTipsState(tips = response.result ?: listOf())))
        } catch (e: Exception) {
            mutableRandomCallTipsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
