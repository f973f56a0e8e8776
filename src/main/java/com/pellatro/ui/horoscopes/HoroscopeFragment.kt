/*
 * Shows one sign's horoscope for one period. The arguments carry the sign's value and the period's
 * text. onCreateView sets the title and requests the horoscope, and the answer fills the views
 * only if they still exist. The request is tagged per instance and cancelled together with the
 * view.
 */
package com.pellatro.ui.horoscopes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.databinding.FragmentTabHoroscopeBinding
import com.pellatro.logging.CLog
import com.pellatro.model.BaseResponse
import com.pellatro.model.horoscopes.DealHoroscopeRequest
import com.pellatro.model.horoscopes.DealHoroscopeResponse
import com.pellatro.model.horoscopes.HoroscopeType
import com.pellatro.model.horoscopes.ZodiacSign

/**
 * One period's page of a sign's horoscope (fragment_tab_horoscope), from deal-horoscope.
 */
class HoroscopeFragment : Fragment() {

    companion object {
        private const val ARG_SIGN = "zodiac_sign"
        private const val ARG_TYPE = "horoscope_type"

        fun newInstance(sign: ZodiacSign, type: HoroscopeType) = HoroscopeFragment().apply {
            // The sign is stored by its int value and the type by its text; onCreateView reads
            // them back the same way.
            arguments = bundleOf(ARG_SIGN to sign.value(), ARG_TYPE to type.text())
        }
    }

    private var binding: FragmentTabHoroscopeBinding? = null
    /**
     * The class name plus this instance's hash keeps the tag unique, so cancelling it stops only
     * this fragment's request.
     */
    private val requestTag = HoroscopeFragment::class.java.name + hashCode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTabHoroscopeBinding.inflate(inflater, container, false).also { binding = it }
        // A missing or unknown type text falls back to DAY.
        val type = HoroscopeType.getByText(requireArguments().getString(ARG_TYPE)) ?: HoroscopeType.DAY
        // The title array is indexed by ordinal, so it must list its titles in HoroscopeType's
        // order.
        binding.textTabTitle.text = resources.getStringArray(R.array.horoscope_types)[type.ordinal]
        ZodiacApplication.get().restService.dealHoroscope(DealHoroscopeRequest(requireArguments().getInt(ARG_SIGN), type.text()))
            .enqueue(object : CancelableCallback<BaseResponse<DealHoroscopeResponse>>(requestTag) {
                override fun onResponse(response: BaseResponse<DealHoroscopeResponse>) {
                    // An answer that arrives after onDestroyView finds binding null and is
                    // dropped.
                    val binding = this@HoroscopeFragment.binding ?: return
                    binding.pbProgress.isVisible = false
                    // A missing result leaves both texts empty.
                    binding.textDate.text = response.result?.date
                    binding.textHoroscope.text = response.result?.text
                }

                override fun onError(throwable: Throwable) {
                    CLog.w("Exception", throwable)
                    // A failure only hides the progress bar; the texts stay blank.
                    this@HoroscopeFragment.binding?.pbProgress?.isVisible = false
                }
            })
        return binding.root
    }

    override fun onDestroyView() {
        // The request is cancelled before the binding is cleared, so no late answer reaches a
        // cleared view.
        CancelableCallback.cancel(requestTag)
        binding = null
        super.onDestroyView()
    }
}
