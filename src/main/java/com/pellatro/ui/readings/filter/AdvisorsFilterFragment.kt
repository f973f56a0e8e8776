/*
 * Builds the advisors screen as one RecyclerView made of three adapters in order: an optional
 * random-call banner, a filter block (a horizontal methods row, then four filter rows) and the
 * advisor cards. All filter state lives in AdvisorsFilterVM; rows and method chips read its
 * LiveData when bound, and the observers only redraw the block. Tapping a row opens an AlertDialog
 * panel that edits filters through the view model, and while it is open the count LiveData
 * rewrites its Apply button. Paging, refresh and favourite taps go to the view model, and their
 * results return through observed LiveData.
 */
package com.pellatro.ui.readings.filter

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellatro.R
import com.pellatro.databinding.FragmentFiltersBinding
import com.pellatro.databinding.ItemAdvisorsCallRandomAdvisorBinding
import com.pellatro.databinding.ItemAdvisorsFilterOptionBinding
import com.pellatro.databinding.ItemAdvisorsMethodBinding
import com.pellatro.databinding.ItemAdvisorsMethodsListBinding
import com.pellatro.databinding.LayoutAdvisorsFilterPriceRangeBinding
import com.pellatro.domain.legacy.CheckShowBannerState
import com.pellatro.logging.CLog
import com.pellatro.model.categories_and_methods.FilterMethod
import com.pellatro.model.home.Advisor
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.binding.setupVisibility
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenActivity
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity
import com.pellatro.ui.manadatory.GuestMandatoryHandler
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.manadatory.GuestMandatoryView
import com.pellatro.ui.readings.base_advisors.AdvisorsAdapter
import com.pellatro.util.ext.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The advisors list of [com.pellatro.ui.advisors.AdvisorsActivity]: the random-call banner, the
 * reading methods, the filter rows (language, category, price, sort: each opens a panel whose
 * Apply button shows the result count), then the advisor cards, paged as the list scrolls and
 * reloaded on pull to refresh.
 */
@AndroidEntryPoint
class AdvisorsFilterFragment : Hilt_AdvisorsFilterFragment<AdvisorsFilterVM>(), GuestMandatoryView {

    private val advisorsFilterVM: AdvisorsFilterVM by viewModels()

    @Inject
    override lateinit var mandatorySignUpHelper: MandatorySignUpHelper

    override val viewModel: GuestMandatoryVM
        get() = advisorsFilterVM

    private val bannerAdapter = BannerAdapter()
    private val filtersAdapter = FiltersAdapter()
    private val advisorsAdapter = AdvisorsAdapter(::openAdvisor) { advisor ->
        CLog.i("UserAction", "$TAG CLICK favorite ${advisor.id}")
        advisorsFilterVM.onFavoriteClicked(advisor)
    }

    /**
     * The open filter panel, or null; showPanel sets it, and dismissal or onDestroyView clears it,
     * so the count observer writes only into a dialog that is still showing.
     */
    private var panel: AlertDialog? = null

    override fun getViewModel(): AdvisorsFilterVM = advisorsFilterVM

    override fun getLayoutResId(): Int = R.layout.fragment_filters

    override fun initUI(savedInstanceState: Bundle?) {
        val binding = FragmentFiltersBinding.bind(requireView())
        val layoutManager = LinearLayoutManager(requireContext())
        binding.contentRecycler.layoutManager = layoutManager
        // The banner comes first (0 or 1 item), then 5 filter rows, then the cards, so each card's
        // position is shifted by the rows before it.
        binding.contentRecycler.adapter = ConcatAdapter(bannerAdapter, filtersAdapter, advisorsAdapter)
        binding.contentRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Counts every row of the ConcatAdapter, banner and filters included; with the
                // banner, 5 filter rows and 6 cards (12 rows), reaching position 10 asks for the
                // next page.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
                    advisorsFilterVM.loadNextPage()
                }
            }
        })
        binding.textView16.setText(R.string.error_no_experts)
        // Pull to refresh: the layout's refresh container around the list.
        val refresh = binding.contentRecycler.parent as SwipeRefreshLayout
        refresh.setOnRefreshListener { advisorsFilterVM.refresh() }
        observe(advisorsFilterVM.advisors) { state ->
            if (state !is UiStates.Loading) refresh.isRefreshing = false
            // The no-experts text shows only for a successful, empty result.
            binding.textView16.setupVisibility(state is UiStates.Success && state.data.isEmpty())
            when (state) {
                is UiStates.Success -> advisorsAdapter.setAdvisors(state.data)
                is UiStates.Error -> showError(state.t.message)
                UiStates.Loading -> Unit
            }
        }
        // Both observers redraw the whole filter block; binding its first row in turn redraws the
        // methods row, whose adapter reads the view model directly.
        observe(advisorsFilterVM.methods) { filtersAdapter.notifyDataSetChanged() }
        observe(advisorsFilterVM.filters) { filtersAdapter.notifyDataSetChanged() }
        observe(advisorsFilterVM.banner) { bannerAdapter.setBanner(it) }
        // Shows the result count on the Apply button of the open panel; with no panel open the
        // value is dropped.
        observe(advisorsFilterVM.count) { count ->
            panel?.getButton(DialogInterface.BUTTON_POSITIVE)?.text = getString(R.string.avg_results, count.toString())
        }
        // Updates the heart of one card in place from the (advisor id, favourite) pair instead of
        // resetting the list.
        observe(advisorsFilterVM.favoriteChanged) { (advisorId, favorite) -> advisorsAdapter.setFavorite(advisorId, favorite) }
        observe(advisorsFilterVM.error) { showError(it) }
        GuestMandatoryHandler(this).subscribe()
        if (savedInstanceState == null) {
            // A stored -1 stands for no category and becomes null here.
            val categoryId = arguments?.getInt(ARG_CATEGORY_ID, NO_CATEGORY)?.takeIf { it != NO_CATEGORY }
            // Runs only on first creation; after recreation the view model already holds the list
            // and filters.
            advisorsFilterVM.start(categoryId, arguments?.getBoolean(ARG_NEW) ?: false)
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view; the dismiss listener and the
        // next line both leave panel null.
        panel?.dismiss()
        panel = null
        super.onDestroyView()
    }

    private fun openAdvisor(advisor: Advisor) {
        CLog.i("UserAction", "$TAG CLICK advisor ${advisor.id}")
        startActivity(Intent(requireContext(), AdvisorDetailsActivity::class.java).putExtra("expert_id", advisor.id))
    }

    private fun callRandomAdvisor() {
        CLog.i("UserAction", "$TAG CLICK call random advisor")
        // The view model is told of the click first; then the full-screen random-call screen opens
        // with the click source under the same extras key that CallRandomAdvisorFragment reads.
        advisorsFilterVM.callRandomAdvisorClicked()
        startActivity(Intent(requireContext(), FullScreenActivity::class.java)
            .putExtra(FullScreenActivity.KEY_SCREEN_TYPE, FullScreenActivity.ScreenType.CallRandomAdvisor)
            .putExtra("extras.add.balance.EXTRA_CLICK_SOURCE", "advisors list"))
    }

    /** A filter panel; its Apply button shows the draft's result count as it changes. */
    private fun showPanel(title: Int, build: AlertDialog.Builder.() -> Unit) {
        // editFilters is called before each panel opens; Apply ends with applyFilters and Clear
        // with clearFilters, while a plain dismiss calls neither.
        advisorsFilterVM.editFilters()
        panel = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .apply(build)
            .setPositiveButton(R.string.apply) { _, _ -> advisorsFilterVM.applyFilters() }
            .setNeutralButton(R.string.clear) { _, _ -> advisorsFilterVM.clearFilters() }
            .setOnDismissListener { panel = null }
            .show()
    }

    private fun openFilter(option: Int) {
        CLog.i("UserAction", "$TAG CLICK filter $option")
        val vm = advisorsFilterVM
        // Checked items are taken from the current filters when the panel opens; later toggles go
        // to the view model and are not read back into the open dialog.
        val draft = vm.filters.value ?: AdvisorsFilterVM.Filters()
        when (option) {
            R.string.sort_language -> showPanel(option) {
                // A language without a code is still listed, but toggling it does nothing.
                setMultiChoiceItems(vm.languages.map { it.name }.toTypedArray(),
                    vm.languages.map { it.code in draft.languages }.toBooleanArray()) { _, which, _ ->
                    vm.languages[which].code?.let { vm.toggleLanguage(it) }
                }
            }
            R.string.sort_category -> showPanel(option) {
                setMultiChoiceItems(vm.categories.map { it.name }.toTypedArray(),
                    vm.categories.map { it.id in draft.categories }.toBooleanArray()) { _, which, _ ->
                    vm.categories[which].id?.let { vm.toggleCategory(it) }
                }
            }
            // If no option matches the current sort code, indexOfFirst gives -1 and no item starts
            // checked.
            R.string.sort_bu -> showPanel(option) {
                setSingleChoiceItems(vm.sortOptions.map { sortTitle(it.code) }.toTypedArray(),
                    vm.sortOptions.indexOfFirst { it.code == draft.sort }) { _, which ->
                    vm.selectSort(vm.sortOptions[which].code)
                }
            }
            R.string.sort_price -> {
                // With no price range known, the price row opens nothing.
                val range = vm.priceRange ?: return
                val price = LayoutAdvisorsFilterPriceRangeBinding.inflate(layoutInflater)
                val from = range.from.toFloat()
                val to = range.to.toFloat()
                price.tvMinPrice.text = getString(R.string.holder_expert_price, from)
                price.tvMaxPrice.text = getString(R.string.holder_expert_price, to)
                price.tvAvgPrice.text = getString(R.string.avg_price, range.chatAvg, range.callAvg)
                price.rangeSlider.valueFrom = from
                price.rangeSlider.valueTo = to
                price.rangeSlider.values = listOf(draft.price?.first ?: from, draft.price?.second ?: to)
                // Every thumb movement, not only the final one, sends the new low and high values
                // to the view model.
                price.rangeSlider.addOnChangeListener { slider, _, _ -> vm.selectPrice(slider.values[0], slider.values[1]) }
                showPanel(option) { setView(price.root) }
            }
        }
    }

    private fun sortTitle(code: String): String {
        // Looks up a string resource named after the lowercased code; an id of 0 means none
        // exists, and the raw code is shown instead. A code TOP_RATED looks up top_rated.
        val id = resources.getIdentifier(code.lowercase(), "string", requireContext().packageName)
        return if (id == 0) code else getString(id)
    }

    private fun showError(message: String?) {
        // A null message falls back to the unknown-error text.
        Toast.makeText(requireContext(), message ?: getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }

    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        observedLiveDataSet.add(liveData)
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }

    private inner class BannerAdapter : RecyclerView.Adapter<BannerAdapter.Holder>() {

        private var banner: CheckShowBannerState? = null

        fun setBanner(banner: CheckShowBannerState) {
            // A banner whose showBanner is false is stored as null, which leaves the adapter with
            // no items.
            this.banner = banner.takeIf { it.showBanner }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemAdvisorsCallRandomAdvisorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvTitle.setText(R.string.random_call_banner_title)
            // The 0 price applies only to a null banner, and that case never binds because the
            // item count is then 0.
            holder.binding.tvRandomCallPrice.text = getString(R.string.holder_expert_price, banner?.price ?: 0f)
            holder.binding.btnCallRandomAdvisor.setText(R.string.random_call_banner_button)
            holder.binding.btnCallRandomAdvisor.setOnClickListener { callRandomAdvisor() }
        }

        override fun getItemCount() = if (banner == null) 0 else 1

        inner class Holder(val binding: ItemAdvisorsCallRandomAdvisorBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /** The methods row, then one row per filter panel. */
    private inner class FiltersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val options = listOf(R.string.sort_language, R.string.sort_category, R.string.sort_price, R.string.sort_bu)

        /**
         * Row 0 is the methods row; every later row is one of the four filter options.
         */
        override fun getItemViewType(position: Int) = if (position == 0) TYPE_METHODS else TYPE_OPTION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_METHODS) {
                val methods = ItemAdvisorsMethodsListBinding.inflate(inflater, parent, false)
                // Each methods holder gets its own horizontal list and its own MethodsAdapter.
                methods.rvMethods.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                methods.rvMethods.adapter = MethodsAdapter()
                object : RecyclerView.ViewHolder(methods.root) {}
            } else {
                object : RecyclerView.ViewHolder(ItemAdvisorsFilterOptionBinding.inflate(inflater, parent, false).root) {}
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                // The methods row has no data of its own; rebinding it only redraws its inner
                // list.
                ItemAdvisorsMethodsListBinding.bind(holder.itemView).rvMethods.adapter?.notifyDataSetChanged()
                return
            }
            // Rows after the methods row map to options by position minus one, so position 3 is
            // the price row.
            val option = options[position - 1]
            val filters = advisorsFilterVM.filters.value ?: AdvisorsFilterVM.Filters()
            // The chosen count is the number of selected languages or categories, while price and
            // sort count 1 when set; with two languages chosen the title gets " (2)" appended and
            // the row is marked selected.
            val chosen = when (option) {
                R.string.sort_language -> filters.languages.size
                R.string.sort_category -> filters.categories.size
                R.string.sort_price -> if (filters.price == null) 0 else 1
                else -> if (filters.sort == null) 0 else 1
            }
            val binding = ItemAdvisorsFilterOptionBinding.bind(holder.itemView)
            binding.tvTitle.text = if (chosen == 0) getString(option) else "${getString(option)} ($chosen)"
            binding.llContainer.isSelected = chosen > 0
            binding.root.setOnClickListener { openFilter(option) }
        }

        /**
         * Four filter options plus the methods row.
         */
        override fun getItemCount() = options.size + 1
    }

    private inner class MethodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Read from the view model on every access, so the item count and rows follow the latest
         * methods value after any redraw.
         */
        private val methods: List<FilterMethod>
            get() = advisorsFilterVM.methods.value.orEmpty()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemAdvisorsMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val method = methods[position]
            val binding = ItemAdvisorsMethodBinding.bind(holder.itemView)
            binding.tvName.text = method.name
            // A chip is selected when its code is in the current filters' methods set; with no
            // filters value, none is selected.
            binding.llContainer.isSelected = method.code in (advisorsFilterVM.filters.value?.methods ?: emptySet())
            binding.root.setOnClickListener {
                CLog.i("UserAction", "$TAG CLICK method ${method.code}")
                advisorsFilterVM.toggleMethod(method.code)
            }
        }

        override fun getItemCount() = methods.size
    }

    companion object {
        private const val TYPE_METHODS = 0
        private const val TYPE_OPTION = 1
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_NEW = "new_advisors"
        private const val NO_CATEGORY = -1

        /**
         * A null category is stored as -1 because a Bundle int cannot be null; initUI turns -1
         * back into null.
         */
        fun newInstance(categoryId: Int?, newAdvisors: Boolean) = AdvisorsFilterFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CATEGORY_ID, categoryId ?: NO_CATEGORY)
                putBoolean(ARG_NEW, newAdvisors)
            }
        }
    }
}
