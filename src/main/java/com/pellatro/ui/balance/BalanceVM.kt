package com.pellatro.ui.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.dropin.DropInResult
import com.pellatro.R
import com.pellatro.domain.legacy.BalanceUseCase
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.CreditsUseCase
import com.pellatro.domain.legacy.PaymentsUseCase
import com.pellatro.domain.legacy.TopUpLimitUseCase
import com.pellatro.domain.legacy.UseCaseErrorHandler
import com.pellatro.domain.state.StateHolder
import com.pellatro.logging.CLog
import com.pellatro.model.AddCreditItem
import com.pellatro.model.MyBalanceRequest
import com.pellatro.model.TopUpLimitRequest
import com.pellatro.model.balance.CheckOfferRequest
import com.pellatro.model.balance.CheckOfferResponse
import com.pellatro.model.balance.PaymentOptionsRequest
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.services.ZodiacDropInService
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.legacy.message.AlertMessageRender
import com.pellatro.ui.base.legacy.message.MessageHolder
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import com.pellatro.ui.payments.PaymentManager
import com.pellatro.ui.payments.amountOf
import com.pellatro.ui.payments.redirect.DeepLinkResult
import com.pellatro.ui.payments.state.PaymentState
import com.pellatro.util.analytics.common.SuperPropertiesHelper
import com.pellatro.util.analytics.features.purchase.PurchaseAnalyticsHelper
import com.pellatro.util.pref.SharedPrefManager
import com.pellatro.util.resources.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The top-up screen: the user's balance (get-balance, kept in the app state), the credit packages
 * (payment-offers) and the payment of the picked package through the Adyen flow.
 */
@HiltViewModel
class BalanceVM @Inject constructor(
    private val creditsUseCase: CreditsUseCase,
    private val couponsUseCase: CouponsUseCase,
    private val topUpLimitUseCase: TopUpLimitUseCase,
    private val balanceUseCase: BalanceUseCase,
    private val sharedPrefManager: SharedPrefManager,
    private val purchaseAnalyticsHelper: PurchaseAnalyticsHelper,
    private val superPropertiesHelper: SuperPropertiesHelper,
    private val resourceProvider: ResourceProvider,
    private val mandatorySignUpHelper: MandatorySignUpHelper,
    private val useCaseErrorHandler: UseCaseErrorHandler,
    private val paymentsUseCase: PaymentsUseCase,
    private val stateHolder: StateHolder,
    private val paymentManager: PaymentManager
) : BaseVM<ViewCallback>() {

    private val mutableBalance = MutableLiveData<Float>()
    val balance: LiveData<Float> = mutableBalance

    private val mutableCredits = MutableLiveData<UiStates<List<AddCreditItem>>>()
    val credits: LiveData<UiStates<List<AddCreditItem>>> = mutableCredits

    private val mutableSelected = MutableLiveData<AddCreditItem?>()
    val selected: LiveData<AddCreditItem?> = mutableSelected

    /** The check of the custom amount (payment-offers/validate-amount); Loading while it is typed. */
    private val mutableCustomAmount = MutableLiveData<UiStates<CheckOfferResponse>>()
    val customAmount: LiveData<UiStates<CheckOfferResponse>> = mutableCustomAmount

    /** The custom amount typed, and the one being checked (one check at a time). */
    private var customPrice: Float? = null
    private var checkedPrice: Float? = null

    /** The amount (minor units) whose payment the screen starts through its PaymentFlowLauncher. */
    private val mutablePayment = MutableSharedFlow<Amount>(extraBufferCapacity = 1)
    val payment: SharedFlow<Amount> = mutablePayment.asSharedFlow()

    /** A Drop-in result that may have paid: the screen asks payments/status next. */
    private val mutablePaymentFinished = MutableSharedFlow<DropInResult>(extraBufferCapacity = 1)
    val paymentFinished: SharedFlow<DropInResult> = mutablePaymentFinished.asSharedFlow()

    /** The amount whose payment waits on the top-up limit check. */
    private var pendingPayment: Amount? = null

    private var offers: List<AddCreditItem> = emptyList()
    private var currency: String = DEFAULT_CURRENCY
    private var advisorId: Long? = null
    private var chatId: Long? = null
    private var type: String? = null

    init {
        // The use cases' flows keep nothing for late collectors, so they are collected first.
        viewModelScope.launch {
            stateHolder.app.collect { state -> state.user?.balance?.let { mutableBalance.value = it } }
        }
        viewModelScope.launch {
            balanceUseCase.getBalanceFlow.collect {
                if (it is UiStates.Success) it.data.result?.let { response -> mutableBalance.value = response.balance }
            }
        }
        viewModelScope.launch {
            creditsUseCase.creditsFlow.collect { state ->
                mutableCredits.value = when (state) {
                    is UiStates.Loading -> UiStates.Loading
                    is UiStates.Error -> UiStates.Error(state.t)
                    is UiStates.Success -> {
                        offers = state.data.result?.offers.orEmpty()
                        currency = state.data.result?.currency ?: DEFAULT_CURRENCY
                        // The adapter highlights position 2 first, so that package is preselected.
                        mutableSelected.value = offers.getOrNull(DEFAULT_POSITION) ?: offers.firstOrNull()
                        UiStates.Success(offers)
                    }
                }
            }
        }
        viewModelScope.launch {
            creditsUseCase.validationFlow.collect { state ->
                if (state is UiStates.Loading) return@collect
                val price = checkedPrice
                checkedPrice = null
                // The amount changed while it was checked: the latest one is checked instead.
                if (price != customPrice) return@collect checkCustomAmount()
                if (state is UiStates.Success) {
                    mutableSelected.value = AddCreditItem(price ?: return@collect)
                    mutableCustomAmount.value = UiStates.Success(state.data.result)
                } else if (state is UiStates.Error) {
                    mutableCustomAmount.value = UiStates.Error(state.t)
                }
            }
        }
        viewModelScope.launch {
            paymentManager.state.collect { state ->
                val result = state.result
                if (state.stage != PaymentState.Stage.FINISHED || result == null) return@collect
                when {
                    result is DropInResult.CancelledByUser -> Unit
                    // Drop-in showed the backend's message and ended with it.
                    result is DropInResult.Error -> onPaymentFailed(result.reason)
                    // The redirect screen finishes this payment (or is cancelled).
                    result is DropInResult.Finished && result.result == ZodiacDropInService.RESULT_REDIRECT -> Unit
                    result is DropInResult.Finished && result.result == RESULT_REFUSED ->
                        onPaymentFailed(resourceProvider.getString(R.string.payment_refused))
                    else -> mutablePaymentFinished.emit(result)
                }
            }
        }
        // The top-up limit is checked at the pay step: within it the payment starts.
        viewModelScope.launch {
            topUpLimitUseCase.topUpLimitFlow.collect { state ->
                when (state) {
                    is UiStates.Success -> pendingPayment?.let { mutablePayment.tryEmit(it) }
                    is UiStates.Error -> showMessage(state.t.message)
                    else -> return@collect
                }
                pendingPayment = null
            }
        }
        viewModelScope.launch {
            paymentManager.redirectFinished.collect { if (it is DeepLinkResult.Cancelled) paymentManager.onResultShown() }
        }
    }

    /** Loads the balance and the packages; advisor, chat and type narrow the offers when given. */
    fun load(advisorId: Long?, chatId: Long?, type: String?) {
        this.advisorId = advisorId
        this.chatId = chatId
        this.type = type
        refreshBalance()
        viewModelScope.launch { creditsUseCase.getCredits(PaymentOptionsRequest(chatId, type, advisorId)) }
    }

    fun refreshBalance() {
        viewModelScope.launch { balanceUseCase.getBalance(MyBalanceRequest()) }
    }

    fun onCreditPicked(position: Int) {
        customPrice = null
        mutableSelected.value = offers.getOrNull(position)
    }

    /** The amount typed in the custom row: once the server accepts it, it is paid like a package. */
    fun onCustomAmountEntered(amount: String) {
        customPrice = amount.toFloatOrNull()
        mutableSelected.value = null
        mutableCustomAmount.value = UiStates.Loading
        if (checkedPrice == null) checkCustomAmount()
    }

    private fun checkCustomAmount() {
        val price = customPrice ?: return
        checkedPrice = price
        viewModelScope.launch { creditsUseCase.validateCredit(CheckOfferRequest(price, advisorId, type)) }
    }

    /** Starts the payment of the picked package (its price in minor units) once top-up-limit allows it. */
    fun onPayClicked() {
        val credit = mutableSelected.value ?: return
        CLog.i("Payments", "BalanceVM pay ${credit.price} $currency")
        pendingPayment = amountOf(credit.price * 100, currency)
        viewModelScope.launch { topUpLimitUseCase.checkTopUpLimit(TopUpLimitRequest(credit.price, TOP_UP_TYPE)) }
    }

    /** Nothing was paid: the flow goes back to idle and the user sees why. */
    private fun onPaymentFailed(message: String?) {
        paymentManager.onResultShown()
        showMessage(message)
    }

    private fun showMessage(message: String?) {
        systemVC?.renderMessage(AlertMessageRender(MessageHolder.Text(message)))
    }

    /** The success dialog was shown: the payment flow goes back to idle. */
    fun onPaymentResultShown() {
        paymentManager.onResultShown()
        refreshBalance()
    }

    companion object {
        private const val DEFAULT_CURRENCY = "USD"
        private const val DEFAULT_POSITION = 2
        private const val RESULT_REFUSED = "Refused"
        /** top-up-limit's type of a balance top-up. */
        private const val TOP_UP_TYPE = 0
    }
}
