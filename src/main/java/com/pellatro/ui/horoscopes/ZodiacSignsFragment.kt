package com.pellatro.ui.horoscopes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.databinding.FragmentZodiacSignsBinding
import com.pellatro.model.horoscopes.HoroscopeType
import com.pellatro.ui.main.MainActivity
import com.pellatro.ui.settings.ZodiacSignAdapter

/**
 * The horoscope tab (fragment_zodiac_all): the twelve signs. A tap keeps the sign as the user's
 * (MainPresenter.saveZodiacSign: preferences and set-zodiac-sign) and opens its horoscope.
 */
class ZodiacSignsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentZodiacSignsBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ZodiacSignAdapter { sign ->
            (activity as? MainActivity)?.presenter?.saveZodiacSign(sign)
            NavHostFragment.findNavController(this).navigate(R.id.fragment_zodiac_sign, ZodiacSignDetailsFragment.arguments(sign, HoroscopeType.DAY))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_horoscope, getString(R.string.title_nav_horoscope), false, true)
    }
}
