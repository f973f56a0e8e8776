/*
 * Drives the random-advisor call screen from CallRandomAdvisorVM's call state. While the state is
 * Loading it shows the ripple and the tips list. On Success it shows the connected advisor's name
 * and photo, and on Error a reason with a call-again button. initUI wires the buttons and
 * observers before it starts the request, and starts it only on first creation, so a recreated
 * fragment just re-renders the view model's last state. Tips arrive separately through their own
 * LiveData into TipsAdapter, and a phone-number error opens PhoneActivity once per error state,
 * tracked in handledPhoneError.
 */
package com.pellatro.ui.readings.call_random_advisor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.databinding.FragmentCallRandomAdvisorBinding
import com.pellatro.databinding.ItemCallRandomAdvisorTipsBinding
import com.pellatro.domain.legacy.CallRandomAdvisorState
import com.pellatro.domain.legacy.ErrorType
import com.pellatro.logging.CLog
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.binding.setupVisibility
import com.pellatro.ui.phone.PhoneActivity
import com.pellatro.util.ext.TAG
import com.pellatro.util.extentions.loadUrl
import dagger.hilt.android.AndroidEntryPoint

/**
 * Connects the user with any free advisor: a waiting screen with tips, then the advisor who takes
 * the call, or the reason none could (with a retry).
 */
@AndroidEntryPoint
class CallRandomAdvisorFragment : Hilt_CallRandomAdvisorFragment<CallRandomAdvisorVM>() {

    private val callRandomAdvisorVM: CallRandomAdvisorVM by viewModels()

    private val tipsAdapter = TipsAdapter()

    /**
     * Holds the Error state object for which PhoneActivity was last started; render compares it by
     * identity so that a redelivered LiveData value does not open that screen again.
     */
    private var handledPhoneError: Any? = null

    override fun getViewModel(): CallRandomAdvisorVM = callRandomAdvisorVM

    override fun getLayoutResId(): Int = R.layout.fragment_call_random_advisor

    override fun initUI(savedInstanceState: Bundle?) {
        val binding = FragmentCallRandomAdvisorBinding.bind(requireView())
        binding.rvTips.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTips.adapter = tipsAdapter
        binding.tvCancel.setOnClickListener {
            CLog.i("UserAction", "$TAG CLICK cancel")
            requireActivity().finish()
        }
        binding.btnCallAgain.setOnClickListener {
            CLog.i("UserAction", "$TAG CLICK call again")
            callRandomAdvisorVM.callRandomAdvisor()
        }
        // After recreation LiveData hands the new observer its last value; marking that value as
        // handled here stops a phone-number error that was already acted on from reopening
        // PhoneActivity.
        if (savedInstanceState != null) {
            handledPhoneError = callRandomAdvisorVM.callState.value
        }
        observe(callRandomAdvisorVM.callState) { render(binding, it) }
        observe(callRandomAdvisorVM.tips) { tipsAdapter.setTips(it) }
        // Runs only on first creation: the view model survives recreation and already holds the
        // call state, so a second start would track the analytics event again and request another
        // call.
        if (savedInstanceState == null) {
            callRandomAdvisorVM.start(arguments?.getString("extras.add.balance.EXTRA_CLICK_SOURCE"))
        }
    }

    /**
     * Adds the LiveData to the inherited observedLiveDataSet and observes it with the fragment
     * itself as lifecycle owner, passing each value to onChanged.
     */
    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        observedLiveDataSet.add(liveData)
        liveData.observe(this) { onChanged(it) }
    }

    /**
     * Visibility follows the state alone: Loading shows the ripple and tips, Success shows the
     * advisor content, and Error shows the empty block and the call-again button.
     */
    private fun render(binding: FragmentCallRandomAdvisorBinding, state: UiStates<CallRandomAdvisorState>) {
        val waiting = state is UiStates.Loading
        binding.rippleBackground.setupVisibility(waiting)
        binding.llTips.setupVisibility(waiting)
        binding.content.setupVisibility(state is UiStates.Success)
        binding.llEmptyList.setupVisibility(state is UiStates.Error)
        binding.btnCallAgain.setupVisibility(state is UiStates.Error)
        when (state) {
            is UiStates.Loading -> binding.tvScreenTitle.setText(R.string.random_call_connecting)
            is UiStates.Success -> {
                binding.tvScreenTitle.setText(R.string.random_call_connected)
                binding.tvAdvisorName.text = state.data.name
                binding.ivAdvisorPhoto.loadUrl(state.data.advisorPhoto)
            }
            is UiStates.Error -> {
                binding.tvScreenTitle.setText(R.string.random_call_no_advisor)
                // A BALANCE error gets the fixed low-balance text; any other error shows the
                // throwable's message, or the generic unknown-error text when that message is
                // null.
                binding.tvEmptyDescription.text = when (state.error?.errorType) {
                    ErrorType.BALANCE -> getString(R.string.random_call_low_balance)
                    else -> state.t.message ?: getString(R.string.error_unknown)
                }
                // Identity, not equality, decides: the same state object redelivered is skipped,
                // while a new PHONE_NUMBER error produced by a retry opens PhoneActivity again.
                if (state.error?.errorType == ErrorType.PHONE_NUMBER && state !== handledPhoneError) {
                    handledPhoneError = state
                    startActivity(PhoneActivity.getStartIntent(requireContext(), "", ""))
                }
            }
        }
    }

    /**
     * A plain list of tip strings, one row per tip.
     */
    private class TipsAdapter : RecyclerView.Adapter<TipsAdapter.Holder>() {

        private var tips: List<String> = emptyList()

        /**
         * Replaces the whole list and redraws every row, with no diffing.
         */
        fun setTips(tips: List<String>) {
            this.tips = tips
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCallRandomAdvisorTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvTipName.text = tips[position]
        }

        override fun getItemCount() = tips.size

        class Holder(val binding: ItemCallRandomAdvisorTipsBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
