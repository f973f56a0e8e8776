/*
 * Shows category groups as expandable rows, each nesting a FilterCategoryItemAdapter for the
 * group's categories. Clicking a row flips its isExpanded flag and rebinds it. bind then builds a
 * fresh nested adapter, shows or hides the nested list and swaps the arrow. Selection changes from
 * a nested list travel up through the ViewHolder, which implements the nested listener, to the
 * OnCategoryItemChangedListener given to setCallback. The same selectedCategories ids are handed
 * to every nested adapter so it can mark matching items selected.
 */
package com.pellatro.adapter.filters.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.model.CategoryFilter

/**
 * selectedCategories is passed by reference to each nested adapter built in bind.
 */
class FilterCategoryAdapter(
    private var categoryFilters: ArrayList<CategoryFilter>,
    var selectedCategories: ArrayList<String>?
) : RecyclerView.Adapter<FilterCategoryAdapter.ViewHolder>() {


    interface OnCategoryItemChangedListener {
        fun delCategoryFromSelected(code: String)
        fun addCategoryToSelected(code: String)
    }

    private var categoryListener: OnCategoryItemChangedListener? = null

    /**
     * Returns the field itself, so changes a caller makes to it show up on the next bind.
     */
    fun getCategoryFilter(): ArrayList<CategoryFilter> {
        return categoryFilters
    }

    /**
     * Swaps the backing list without notifying; the new list appears only after a refresh.
     */
    fun setCategoryFilter(categoryFilter: ArrayList<CategoryFilter>) {
        categoryFilters = categoryFilter
    }

    /**
     * Clears isSelected on every nested item and rebinds all rows. Ids still held in
     * selectedCategories are marked selected again when the nested lists bind, so those items come
     * back selected.
     */
    fun deselectAll() {
        for (categoryFilter in categoryFilters) {
            if (categoryFilter.categories != null) {
                for (category in categoryFilter.categories!!) {
                    category.isSelected = false
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setCallback(onCategoryChangedListener: OnCategoryItemChangedListener) {
        categoryListener = onCategoryChangedListener
    }

    override fun getItemCount(): Int = categoryFilters.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categoryFilters[position], selectedCategories)
        // Uses the position captured at this bind; the toggle rebinds only this row, which
        // rebuilds its nested list.
        holder.itemView.setOnClickListener { view ->
            categoryFilters[position].isExpanded = !categoryFilters[position].isExpanded
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filters_title_dropdown, parent, false)
        return ViewHolder(view)
    }

    /**
     * Inner so it can forward nested callbacks to this adapter's categoryListener; with no
     * listener set, the changes are dropped.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        FilterCategoryItemAdapter.OnCategoryChangedListener {

        val title: TextView = itemView.findViewById(R.id.filter_title)
        val languageRecyclerView: RecyclerView = itemView.findViewById(R.id.category_recycler)
        val dropdownIndicator: ImageView = itemView.findViewById(R.id.iv_chevron_indicator)

        fun bind(
            categoryFilter: CategoryFilter,
            selectedCategories: ArrayList<String>?
        ) {
            // Nested lists are built only for groups that have a categories list.
            if (categoryFilter.categories != null) {
                title.text = categoryFilter.groupName
                // A new nested adapter is made on every bind and shares the group's categories
                // list, so the isSelected changes it makes are the ones deselectAll clears.
                val categoriesAdapter =
                    FilterCategoryItemAdapter(categoryFilter.categories!!, selectedCategories)
                categoriesAdapter.setCallback(this)
                // The nested list doesn't scroll on its own
                val mLayoutManager: LinearLayoutManager = object : LinearLayoutManager(
                    itemView.context
                ) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                mLayoutManager.orientation = RecyclerView.VERTICAL
                languageRecyclerView.layoutManager = mLayoutManager
                languageRecyclerView.adapter = categoriesAdapter
                if (categoryFilter.isExpanded) {
                    dropdownIndicator
                        .setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.ic_category_up_arrow))
                    languageRecyclerView.visibility = View.VISIBLE
                } else {
                    dropdownIndicator
                        .setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.ic_category_down_arrow))
                    languageRecyclerView.visibility = View.GONE
                }
            } else {
                title.text = categoryFilter.groupName
                // Groups without categories get no nested adapter and always show the down arrow
                // with the list hidden, whatever isExpanded holds.
                languageRecyclerView.adapter = null
                dropdownIndicator
                    .setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_category_down_arrow))
                languageRecyclerView.visibility = View.GONE
            }
        }

        override fun delCategoryFromSelected(code: String) {
            if (categoryListener != null) {
                categoryListener!!.delCategoryFromSelected(code)
            }
        }

        override fun addCategoryToSelected(code: String) {
            if (categoryListener != null) {
                categoryListener!!.addCategoryToSelected(code)
            }
        }
    }
}
