/*
 * Switches one screen between two modes, with showResults toggling the views: suggestions
 * (categories and online advisors) while the query is empty, and search results otherwise. The
 * toolbar SearchView, added through the SearchMenu provider, passes every text change to search,
 * which stores the trimmed query and requests advisors. Results come back on advisorsFlow, which
 * onViewCreated collects. An empty result triggers the search-empty request, whose texts arrive on
 * a second flow. The collectors check query when data arrives, so a response that lands after the
 * text was cleared is dropped.
 */
package com.pellatro.ui.readings.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.data.repository.legacy.AdvisorsRepo
import com.pellatro.databinding.FragmentSearchAdvisorsBinding
import com.pellatro.domain.legacy.AdvisorsUseCase
import com.pellatro.domain.legacy.CategoryUseCase
import com.pellatro.logging.CLog
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.Secret
import com.pellatro.socket.model.Category
import com.pellatro.socket.model.Expert
import com.pellatro.ui.advisors.AdvisorsActivity
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity
import com.pellatro.ui.main.MainActivity
import com.pellatro.ui.readings.base_advisors.AdvisorsAdapter
import com.pellatro.util.ext.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The advisor search of the main screen's toolbar. Before typing it suggests categories
 * (advisor-filters/simple-categories) and the advisors online now (search-suggest); the typed
 * text lists the advisors whose name holds it (expert/list), and when none does, the server's
 * "nothing found" texts (search-empty). A result opens the advisor, a category its advisors list.
 */
@AndroidEntryPoint
class SearchAdvisorsFragment : Hilt_SearchAdvisorsFragment() {

    /**
     * Field-injected when the Hilt base calls inject from onAttach, so these fields are only
     * usable once the fragment is attached.
     */
    @Inject
    lateinit var advisorsUseCase: AdvisorsUseCase

    @Inject
    lateinit var categoryUseCase: CategoryUseCase

    @Inject
    lateinit var advisorsRepo: AdvisorsRepo

    /**
     * Cleared in onDestroyView, and showResults returns early while it is null.
     */
    private var binding: FragmentSearchAdvisorsBinding? = null
    /**
     * The trimmed search text. The flow collectors ignore results while it is empty.
     */
    private var query = ""
    /**
     * The coroutine of the last list request, cancelled when the next search starts.
     */
    private var searchJob: Job? = null

    /**
     * Result rows open the advisor, and heart clicks do nothing here.
     */
    private val resultsAdapter = AdvisorsAdapter({ openAdvisor(it.id) }, {})
    private val suggestedAdapter = SuggestedAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_advisors, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSearchAdvisorsBinding.bind(view)
        this.binding = binding
        binding.rvAdvisors.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAdvisors.adapter = resultsAdapter
        binding.rvSuggestedRecentAdvisors.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSuggestedRecentAdvisors.adapter = suggestedAdapter
        binding.tvRecentAdvisorsTitle.setText(R.string.search_suggested_advisors)
        // Pull-to-refresh is disabled, since this screen only reloads when the text changes.
        binding.srlRefreshLayout.isEnabled = false
        // The screen opens in suggestions mode.
        showResults(false)
        // The search field exists only while the view is RESUMED and is removed together with the
        // view's lifecycle.
        requireActivity().addMenuProvider(SearchMenu(), viewLifecycleOwner, Lifecycle.State.RESUMED)
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            advisorsUseCase.advisorsFlow.collect { state ->
                binding.pbLoader.isVisible = state is UiStates.Loading
                // Results are applied only while there is text, so a late response after clearing
                // does not replace the suggestions.
                if (state is UiStates.Success && query.isNotEmpty()) {
                    val found = state.data.result.orEmpty()
                    resultsAdapter.setAdvisors(found)
                    // No match asks for the server's empty-state texts; otherwise the empty title
                    // is hidden. The description is hidden either way until those texts arrive.
                    if (found.isEmpty()) advisorsUseCase.getSearchEmptyForAdvisors(Secret())
                    else binding.tvEmptyMessage.isVisible = false
                    binding.tvEmptyMessageDescription.isVisible = false
                }
            }
        }
        scope.launch {
            advisorsUseCase.advisorsSearchEmptyFlow.collect { state ->
                if (state is UiStates.Success && query.isNotEmpty()) {
                    binding.tvEmptyMessage.text = state.data.result?.title
                    binding.tvEmptyMessageDescription.text = state.data.result?.description
                    binding.tvEmptyMessage.isVisible = true
                    binding.tvEmptyMessageDescription.isVisible = true
                }
            }
        }
        scope.launch {
            categoryUseCase.filterCategoriesFlow.collect { state ->
                if (state is UiStates.Success) {
                    binding.clCategories.setCategories(state.data) { category ->
                        CLog.i("UserAction", "$TAG CLICK category ${category.id}")
                        AdvisorsActivity.start(requireContext(), Category().apply {
                            // A null category id becomes 0.
                            id = category.id?.toInt() ?: 0
                            name = category.name
                        })
                    }
                }
            }
        }
        // The categories arrive through the flow collected just above.
        scope.launch { categoryUseCase.getFilterCategories() }
        // The suggested advisors come straight from the repository. A failed status leaves the
        // list empty, and an exception is only printed.
        scope.launch {
            try {
                val response = advisorsRepo.getSuggestedAdvisors(Secret())
                if (response.status) suggestedAdapter.setExperts(response.result.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_home, getString(R.string.search), false, true)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The advisors whose name holds the text; no text brings the suggestions back. */
    fun search(text: String) {
        // Whitespace-only text trims to empty and brings the suggestions back.
        query = text.trim()
        // Cancels the previous request's coroutine before this one starts or the method returns
        // early.
        searchJob?.cancel()
        showResults(query.isNotEmpty())
        if (query.isEmpty()) return
        val request = ExpertListRequest().apply {
            search = query
            // Only the first 20 matches are requested, from offset 0, with no further paging.
            count = RESULTS
            offset = 0
        }
        // Launched in the view's lifecycle scope, so it ends with the view.
        searchJob = viewLifecycleOwner.lifecycleScope.launch { advisorsUseCase.getAdvisors(request) }
    }

    private fun showResults(results: Boolean) {
        val binding = binding ?: return
        binding.rvAdvisors.isVisible = results
        binding.svCategories.isVisible = !results
        binding.clCategories.isVisible = !results
        binding.tvRecentAdvisorsTitle.isVisible = !results
        binding.rvSuggestedRecentAdvisors.isVisible = !results
        // Going back to suggestions also hides any leftover empty-state texts.
        if (!results) {
            binding.tvEmptyMessage.isVisible = false
            binding.tvEmptyMessageDescription.isVisible = false
        }
    }

    private fun openAdvisor(id: Long) {
        CLog.i("UserAction", "$TAG CLICK advisor $id")
        startActivity(Intent(requireContext(), AdvisorDetailsActivity::class.java).putExtra("expert_id", id))
    }

    /** The toolbar's search field, open while the screen shows. */
    private inner class SearchMenu : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_search_advisors, menu)
            val item = menu.findItem(R.id.action_search_query)
            // Expands the field at once, so the search box is open as soon as the screen shows.
            item.expandActionView()
            (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Both submit and every change run search, so each keystroke sends a new request
                // and cancels the previous one.
                override fun onQueryTextSubmit(text: String): Boolean {
                    search(text)
                    return true
                }

                override fun onQueryTextChange(text: String): Boolean {
                    search(text)
                    return true
                }
            })
        }

        /**
         * Returns false, so menu item selections are never consumed here.
         */
        override fun onMenuItemSelected(menuItem: MenuItem) = false
    }

    /** The advisors online now, by name. */
    private inner class SuggestedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var experts: List<Expert> = emptyList()

        fun setExperts(experts: List<Expert>) {
            this.experts = experts
            // Rebinds every row on each new list.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        /**
         * simple_list_item_1's root is a TextView, which is why the item view can be cast to one.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val expert = experts[position]
            (holder.itemView as TextView).text = expert.name
            holder.itemView.setOnClickListener { openAdvisor(expert.id) }
        }

        override fun getItemCount() = experts.size
    }

    private companion object {
        /**
         * The page size of a search request.
         */
        const val RESULTS = 20
    }
}
