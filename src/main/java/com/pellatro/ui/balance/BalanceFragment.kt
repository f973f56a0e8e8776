/*
 * Shows the user's balance and the credit packages, and runs the payment of the picked package.
 * BalanceVM holds the balance, the packages, the custom amount, the selection and the payment
 * events; the fragment renders them and forwards picks and pay clicks back. A pay click leads to a
 * payment event, which FragmentPaymentFlowLauncher starts; providers that need their own page open
 * in RedirectPaymentActivity. When the payment ends, PaymentCompleteHandler shows its result
 * through the completion dialog. Loading happens only on first creation, from the arguments set by
 * newInstance or AddFoundsActivity.
 */
package com.pellatro.ui.balance

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pellatro.R
import com.pellatro.databinding.FragmentBalanceBinding
import com.pellatro.listeners.OnAddCreditPressed
import com.pellatro.logging.CLog
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.payments.PaymentManager
import com.pellatro.ui.payments.complete.PaymentCompleteDialog
import com.pellatro.ui.payments.complete.PaymentCompleteHandler
import com.pellatro.ui.payments.launcher.FragmentPaymentFlowLauncher
import com.pellatro.ui.payments.redirect.RedirectPaymentActivity
import com.pellatro.util.ext.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The balance tab (nav destination fragment_top_up) and the content of AddFoundsActivity: the
 * user's balance, the credit packages and the payment of the picked one.
 */
@AndroidEntryPoint
class BalanceFragment : Hilt_BalanceFragment<BalanceVM>(), OnAddCreditPressed {

    @Inject
    lateinit var paymentFlowLauncher: FragmentPaymentFlowLauncher

    @Inject
    lateinit var paymentCompleteHandler: PaymentCompleteHandler

    @Inject
    lateinit var paymentManager: PaymentManager

    /**
     * Scoped to this fragment, so each host (the tab or AddFoundsActivity) has its own BalanceVM.
     */
    private val balanceVM: BalanceVM by viewModels()

    private var adapter: AddCreditAdapter? = null

    override fun getViewModel(): BalanceVM = balanceVM

    override fun getLayoutResId(): Int = R.layout.fragment_balance

    override fun initUI(savedInstanceState: Bundle?) {
        val binding = FragmentBalanceBinding.bind(requireView())
        // Held in the adapter field; the list receives it only on the first successful load.
        val creditAdapter = AddCreditAdapter(requireContext(), this, false, false, false)
        adapter = creditAdapter
        // Positions 0 and 1 are the short cards side by side; the full cards take the whole row.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 or 1 takes one of the two spans; position 2 and later take both.
            override fun getSpanSize(position: Int): Int = if (position < 2) 1 else 2
        }
        binding.recyclerView.layoutManager = layoutManager
        // A changed row keeps its holder, so the custom amount row keeps the field being typed in.
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.btnPay.setOnClickListener {
            CLog.i("UserAction", "$TAG CLICK pay")
            balanceVM.onPayClicked()
        }
        binding.tvPayAmount.setOnClickListener { binding.btnPay.performClick() }

        observe(balanceVM.balance) {
            binding.tvBalance.text = getString(R.string.balance_formatted, it)
        }
        observe(balanceVM.credits) { state ->
            binding.pbLoader.isVisible = state is UiStates.Loading
            when (state) {
                is UiStates.Success -> {
                    creditAdapter.setItems(state.data)
                    // Later successes only replace the items; the adapter is attached once.
                    if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = creditAdapter
                }
                is UiStates.Error -> binding.tvDescription.text = state.t.message
                else -> Unit
            }
        }
        // Success gives the adapter a minutes text and Error gives it the error message. Any other
        // state passes null for both.
        observe(balanceVM.customAmount) { state ->
            creditAdapter.setCustomResult(
                (state as? UiStates.Success)?.let { getString(R.string.custom_amount_minutes, it.data.minutes) },
                (state as? UiStates.Error)?.t?.message
            )
        }
        // No selection disables pay and empties the pay text. The bonus line shows only for a
        // credit that has a paymentBonus.
        observe(balanceVM.selected) { credit ->
            binding.btnPay.isEnabled = credit != null
            binding.tvPayAmount.text = credit?.let { getString(R.string.balance_pay_formatted, it.price) }
            binding.tvGetAmount.text = credit?.paymentBonus?.let { getString(R.string.plus_5_bonus, it.bonus) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each payment request from the view model starts the flow that lets the user choose a
            // payment method.
            balanceVM.payment.collect { paymentFlowLauncher.startPaymentWithMethods(it) }
        }
        // A payment method that needs the provider's page: it opens in the redirect screen.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentManager.redirect.collect { RedirectPaymentActivity.start(requireContext(), it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A finished payment makes the handler work out the result, which arrives on
            // showSuccessView below.
            balanceVM.paymentFinished.collect { paymentCompleteHandler.handle() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // pbLoader is also driven by the credits state, so the loader follows whichever of the
            // two emits last.
            paymentCompleteHandler.showSuccessView.collect { state ->
                binding.pbLoader.isVisible = state is UiStates.Loading
                if (state is UiStates.Success) {
                    // The view model is told the result is shown before the dialog opens.
                    balanceVM.onPaymentResultShown()
                    PaymentCompleteDialog.instance(state.data, object : PaymentCompleteDialog.OnCloseActionListener {
                        override fun onClose(action: PaymentCompleteDialog.CloseAction) = onPaymentCompleteClosed(action)
                    })
                        .show(childFragmentManager, PaymentCompleteDialog::class.java.simpleName)
                }
            }
        }

        // Loads only on first creation; after recreation the view model already holds the data. A
        // missing id reads as 0 from getLong, and takeIf turns it into null, so an argument-less
        // tab loads with no advisor, chat or type.
        if (savedInstanceState == null) {
            balanceVM.load(
                arguments?.getLong(EXTRA_EXPERT_ID)?.takeIf { it != 0L },
                arguments?.getLong(EXTRA_CHAT_ID)?.takeIf { it != 0L },
                arguments?.getString(EXTRA_TYPE)
            )
        }
    }

    /** Close ends the top-up screen (the tab stays); all advisors goes to the home tab. */
    private fun onPaymentCompleteClosed(action: PaymentCompleteDialog.CloseAction) {
        val host = activity
        // Inside AddFoundsActivity any close action finishes the screen. In the tab, only
        // ALL_ADVISORS switches the bottom navigation to home, and any other action leaves the
        // user on the tab.
        if (host is AddFoundsActivity) {
            host.finish()
        } else if (action == PaymentCompleteDialog.CloseAction.ALL_ADVISORS) {
            host?.findViewById<BottomNavigationView>(R.id.bottom_navigation_main)?.selectedItemId = R.id.nav_home
        }
    }

    override fun onAddCreditPressed(pos: Int) {
        CLog.i("UserAction", "$TAG CLICK credit $pos")
        // The adapter position goes to the view model unchanged.
        balanceVM.onCreditPicked(pos)
    }

    override fun onCustomAmountEntered(amount: String) = balanceVM.onCustomAmountEntered(amount)

    override fun onDestroy() {
        // The guard avoids UninitializedPropertyAccessException when the fragment is destroyed
        // without injection having run.
        if (this::paymentFlowLauncher.isInitialized) paymentFlowLauncher.unsubscribe()
        super.onDestroy()
    }

    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        // Adds the LiveData to the base class's observedLiveDataSet and observes it with the
        // view's lifecycle, so the observer ends with the view.
        observedLiveDataSet.add(liveData)
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }

    companion object {
        const val EXTRA_SCREEN = "extras.add.balance.EXTRA_SCREEN"
        const val EXTRA_CLICK_SOURCE = "extras.add.balance.EXTRA_CLICK_SOURCE"
        const val EXTRA_EXPERT_ID = "extras.add.balance.EXTRA_EXPERT_ID"
        const val EXTRA_CHAT_ID = "extras.add.balance.EXTRA_CHAT_ID"
        const val EXTRA_TYPE = "extras.add.balance.EXTRA_TYPE"
        const val EXTRA_TITLE = "extras.add.balance.EXTRA_TITLE"

        fun newInstance(args: Bundle?): BalanceFragment = BalanceFragment().apply {
            // Without arguments the screen is tagged "balance"; AddFoundsActivity passes
            // "add_funds" with its own extras.
            arguments = args ?: bundleOf(EXTRA_SCREEN to "balance")
        }
    }
}
