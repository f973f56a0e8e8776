/*
 * Shows HomeVM's home advisors in a list. initUI binds the layout, wires the adapter's card and
 * heart callbacks to navigation and the view model, and observes the view model's three LiveData
 * streams before asking it to load. The shimmer, the pull-to-refresh spinner and the list content
 * all follow the single advisors state. Favourite changes update one row, and errors become
 * toasts.
 */
package com.pellatro.ui.readings.home

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.databinding.FragmentHomeBinding
import com.pellatro.logging.CLog
import com.pellatro.model.home.Advisor
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.binding.setupVisibility
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity
import com.pellatro.ui.main.MainActivity
import com.pellatro.ui.manadatory.GuestMandatoryHandler
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.manadatory.GuestMandatoryView
import com.pellatro.ui.readings.base_advisors.AdvisorsAdapter
import com.pellatro.util.ext.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home tab of the main screen: the advisors of the server's home screen. A card opens the
 * advisor's details; the heart adds or removes a favourite; pull to refresh reloads.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeVM>(), GuestMandatoryView {

    /**
     * Scoped to the fragment, so it survives a view that is rebuilt while the fragment lives.
     */
    private val homeVM: HomeVM by viewModels()

    @Inject
    override lateinit var mandatorySignUpHelper: MandatorySignUpHelper

    /**
     * GuestMandatoryView gets the same HomeVM, which delegates the guest checks to its manager.
     */
    override val viewModel: GuestMandatoryVM
        get() = homeVM

    private val advisorsAdapter = AdvisorsAdapter(::openAdvisor) { advisor ->
        CLog.i("UserAction", "$TAG CLICK favorite ${advisor.id}")
        homeVM.onFavoriteClicked(advisor)
    }

    /**
     * The typed view model handed to the base fragment class.
     */
    override fun getViewModel(): HomeVM = homeVM

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun initUI(savedInstanceState: Bundle?) {
        val binding = FragmentHomeBinding.bind(requireView())
        binding.rvAdvisors.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAdvisors.adapter = advisorsAdapter
        binding.srlRefreshLayout.setOnRefreshListener { homeVM.loadHome() }
        // The shimmer shows only while loading. Any other state also ends a pull-to-refresh, and
        // an error with no message falls back to the generic unknown-error text.
        observe(homeVM.advisors) { state ->
            binding.flShimmer.setupVisibility(state is UiStates.Loading)
            if (state !is UiStates.Loading) binding.srlRefreshLayout.isRefreshing = false
            when (state) {
                is UiStates.Success -> advisorsAdapter.setAdvisors(state.data)
                is UiStates.Error -> showError(state.t.message ?: getString(R.string.error_unknown))
                UiStates.Loading -> Unit
            }
        }
        // Only the clicked advisor's heart changes; the rest of the list is left alone.
        observe(homeVM.favoriteChanged) { (advisorId, favorite) -> advisorsAdapter.setFavorite(advisorId, favorite) }
        observe(homeVM.error) { showError(it) }
        GuestMandatoryHandler(this).subscribe()
        // Each new view loads again. HomeVM collects its flow from creation, so the response is
        // not missed.
        homeVM.loadHome()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_home, getString(R.string.title_nav_home), true, true)
    }

    private fun openAdvisor(advisor: Advisor) {
        CLog.i("UserAction", "$TAG CLICK advisor ${advisor.id}")
        startActivity(Intent(requireContext(), AdvisorDetailsActivity::class.java).putExtra("expert_id", advisor.id))
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and do not pile up when
     * it is rebuilt. The LiveData is also recorded in the base class's observedLiveDataSet.
     */
    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        observedLiveDataSet.add(liveData)
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }
}
