/*
 * Shows the user's favourite advisors from FavoriteAdvisorsVM in one paged list, with pull to
 * refresh, a loader for the first load and an empty state that links to the advisors screen. Each
 * emission of the advisors state decides the loader, the refresh spinner, the empty views and the
 * adapter contents. Errors from the list or from favourite changes surface as toasts. The list is
 * reloaded from the first page on every onResume, and scrolling near the end asks for the next
 * page. Heart taps go to the view model, which runs the toggle through onAnonymousActionClicked.
 */
package com.pellatro.ui.readings.favorites

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.databinding.FragmentFavoriteAdvisorsBinding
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
 * The favourites tab of the main screen. With no favourites it invites the user to browse the
 * advisors; a card opens the advisor's profile; the heart takes the advisor out.
 */
@AndroidEntryPoint
class FavoriteAdvisorsFragment : Hilt_FavoriteAdvisorsFragment<FavoriteAdvisorsVM>(), GuestMandatoryView {

    private val favoriteAdvisorsVM: FavoriteAdvisorsVM by viewModels()

    @Inject
    override lateinit var mandatorySignUpHelper: MandatorySignUpHelper

    /**
     * Hands the same view model to GuestMandatoryView under its GuestMandatoryVM type, so the
     * guest handler and this screen share one instance.
     */
    override val viewModel: GuestMandatoryVM
        get() = favoriteAdvisorsVM

    /**
     * Card taps open the profile; heart taps go to the view model, which drops the card once a
     * removal succeeds.
     */
    private val advisorsAdapter = AdvisorsAdapter(::openAdvisor) { advisor ->
        CLog.i("UserAction", "$TAG CLICK favorite ${advisor.id}")
        favoriteAdvisorsVM.onFavoriteClicked(advisor)
    }

    override fun getViewModel(): FavoriteAdvisorsVM = favoriteAdvisorsVM

    override fun getLayoutResId(): Int = R.layout.fragment_favorite_advisors

    override fun initUI(savedInstanceState: Bundle?) {
        val binding = FragmentFavoriteAdvisorsBinding.bind(requireView())
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvAdvisors.layoutManager = layoutManager
        binding.rvAdvisors.adapter = advisorsAdapter
        binding.rvAdvisors.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page only while scrolling down and once the last visible row
                // is within the last two; with 10 rows, showing index 8 triggers it.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
                    favoriteAdvisorsVM.loadNextPage()
                }
            }
        })
        // The empty-state views are reused with this screen's own title, message and button text.
        binding.tvNoCouponsTitle.setText(R.string.title_nav_favourite)
        binding.tvNoCouponsDescription.setText(R.string.error_message_no_favorites)
        binding.btnBrowseAdvisors.setText(R.string.browse_advisors)
        binding.btnBrowseAdvisors.setOnClickListener {
            CLog.i("UserAction", "$TAG CLICK browse advisors")
            // FLAG_ACTIVITY_CLEAR_TOP with the show-readers action finishes any activities above a
            // MainActivity already in the task, instead of stacking another one over this screen.
            startActivity(Intent(requireContext(), MainActivity::class.java)
                .setAction(ACTION_SHOW_READERS)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        binding.srlRefreshLayout.setOnRefreshListener { favoriteAdvisorsVM.loadFavorites() }
        observe(favoriteAdvisorsVM.advisors) { state ->
            binding.pbLoader.setupVisibility(state is UiStates.Loading)
            // Any settled state, success or error, ends the pull-to-refresh spinner; Loading
            // leaves the spinner as it is.
            if (state !is UiStates.Loading) binding.srlRefreshLayout.isRefreshing = false
            // The empty state appears only for a successful, empty result, never while loading or
            // on error.
            val empty = state is UiStates.Success && state.data.isEmpty()
            binding.llEmptyState.setupVisibility(empty)
            binding.tvNoCouponsTitle.setupVisibility(empty)
            binding.tvNoCouponsDescription.setupVisibility(empty)
            binding.btnBrowseAdvisors.setupVisibility(empty)
            when (state) {
                is UiStates.Success -> advisorsAdapter.setAdvisors(state.data)
                is UiStates.Error -> showError(state.t.message ?: getString(R.string.error_unknown))
                UiStates.Loading -> Unit
            }
        }
        // Carries messages that keep the current list on screen, such as a failed later page or a
        // failed removal.
        observe(favoriteAdvisorsVM.error) { showError(it) }
        GuestMandatoryHandler(this).subscribe()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_favourite, getString(R.string.title_nav_favourite), true, true)
        // Reloaded on each return, as a profile may have changed the favourites.
        favoriteAdvisorsVM.loadFavorites()
    }

    /**
     * Opens the profile with the advisor's id under the expert_id extra.
     */
    private fun openAdvisor(advisor: Advisor) {
        CLog.i("UserAction", "$TAG CLICK advisor ${advisor.id}")
        startActivity(Intent(requireContext(), AdvisorDetailsActivity::class.java).putExtra("expert_id", advisor.id))
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Observers are tied to the view lifecycle, so they end with the view and are added again on
     * each initUI.
     */
    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        observedLiveDataSet.add(liveData)
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }

    private companion object {
        const val ACTION_SHOW_READERS = "intent.action.show.readers"
    }
}
