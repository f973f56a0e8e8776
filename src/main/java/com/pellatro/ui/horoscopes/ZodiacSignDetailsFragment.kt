package com.pellatro.ui.horoscopes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.pellatro.R
import com.pellatro.databinding.FragmentZodiacSignDetailsBinding
import com.pellatro.model.horoscopes.HoroscopeType
import com.pellatro.model.horoscopes.ZodiacSign
import com.pellatro.ui.main.MainActivity

/**
 * A sign's horoscope (fragment_zodiac_sign_details): its name and dates, and one page per period
 * (day, week, month, year), the given one first shown. The button goes to the advisors.
 */
class ZodiacSignDetailsFragment : Fragment() {

    companion object {
        private const val ARG_SIGN = "zodiac_sign"
        private const val ARG_TYPE = "horoscope_type"

        fun arguments(sign: ZodiacSign, type: HoroscopeType) = bundleOf(ARG_SIGN to sign.value(), ARG_TYPE to type.text())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentZodiacSignDetailsBinding.inflate(inflater, container, false)
        val sign = ZodiacSign.getByValue(requireArguments().getInt(ARG_SIGN)) ?: ZodiacSign.ARIES
        val type = HoroscopeType.getByText(requireArguments().getString(ARG_TYPE)) ?: HoroscopeType.DAY
        binding.textSign.text = resources.getStringArray(R.array.zodiac_sign_names)[sign.value() - 1]
        binding.textDates.text = resources.getStringArray(R.array.zodiac_sign_dates)[sign.value() - 1]
        val titles = resources.getStringArray(R.array.horoscope_types)
        binding.pagerHoroscope.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = HoroscopeType.values().size
            override fun getItem(position: Int): Fragment = HoroscopeFragment.newInstance(sign, HoroscopeType.values()[position])
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabsHoroscopeType.setupWithViewPager(binding.pagerHoroscope)
        binding.pagerHoroscope.currentItem = type.ordinal
        binding.buttonAstrologers.setOnClickListener {
            (activity as? MainActivity)?.setNavigationItemById(R.id.nav_home)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_horoscope, getString(R.string.title_nav_horoscope), false, true)
    }
}
