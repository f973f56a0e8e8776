/*
 * Shows sort-by options as a list of tappable items and reports selection changes to a listener.
 * Each bind marks items whose code appears in selectedSortby and points lastSelectedPosition at
 * the item matching its first entry. A tap clears the item at lastSelectedPosition, reporting a
 * removal, then flips the tapped item and reports an add or a remove. The FilterSortby objects are
 * changed in place, so the caller's list holds the highlight state, and deselectAll resets both
 * the flags and the preselection.
 */
package com.pellatro.adapter.filters.sortby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.model.FilterSortby
import java.util.Locale

/**
 * Adapter for sort-by filtering
 *
 * @see [Adapter] - [RecyclerView.Adapter]
 *
 * @property sortbyFilter - list with sortby values
 * @property selectedSortby - selected sortby values
 * @property callback - listener for sortby changes
 */
class FilterSortbyAdapter(
    var sortbyFilter: ArrayList<FilterSortby>,
    var selectedSortby: ArrayList<String>?
) : RecyclerView.Adapter<FilterSortbyAdapter.ViewHolder>() {

    private var callback: OnSortbyChangedListener? = null
    /**
     * Index of the item a tap must clear first, or NO_POSITION when there is nothing to clear;
     * both taps and binding from selectedSortby set it.
     */
    var lastSelectedPosition = RecyclerView.NO_POSITION

    /**
     * Until a listener is set, taps still change the highlighting but nothing is reported.
     */
    fun setCallback(onSortbyChangedListener: OnSortbyChangedListener) {
        callback = onSortbyChangedListener
    }

    /**
     * On sortby changed callBack
     *
     */
    interface OnSortbyChangedListener {
        /**
         * Del current sortby from selected
         *
         * @param code
         */
        fun delSortbyFromSelected(code: String)
        /**
         * Add current sortby to selected
         *
         * @param code
         */
        fun addSortbyToSelected(code: String)
    }

    /**
     * Creating custom VH (view holder)
     *
     * @param itemView - available view
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.tv_filter_short)

        fun bind( sortbyFilter: FilterSortby) {
            // The label comes from a string resource named after the lowercased code, so a code
            // SORT_NEW looks up sort_new; if no such resource exists, getIdentifier yields 0 and
            // getString throws.
            title.text = itemView.context.getString(itemView.context.resources.getIdentifier(sortbyFilter.code.lowercase(Locale.getDefault()), "string", itemView.context.packageName))
            // Both branches set colour and background because a recycled holder keeps the styling
            // of the item it showed before.
            if (sortbyFilter.isSelected) {
                title.setTextColor(ContextCompat.getColor(itemView.context, R.color.amethyst))
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_rectangle_purple_10dp_padding)
            } else {
                title.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_rectangle_bubble_3dp)
            }
        }
    }

    private fun handleItemClick(position: Int, view: View) {
        // The previous item is unhighlighted and reported as removed before the tapped one is
        // handled, so tapping a different item moves the selection instead of adding to it.
        if (lastSelectedPosition != RecyclerView.NO_POSITION) {
            sortbyFilter[lastSelectedPosition].isSelected = false
            callback?.delSortbyFromSelected(sortbyFilter[lastSelectedPosition].code)
            notifyItemChanged(lastSelectedPosition)
        }
        // This is read before the flip below, so an unselected item reports an add and a selected
        // one reports a remove.
        if (sortbyFilter[position].isSelected) {
            callback?.delSortbyFromSelected(sortbyFilter[position].code)
        } else {
            callback?.addSortbyToSelected(sortbyFilter[position].code)
        }
        lastSelectedPosition = position
        sortbyFilter[position].isSelected = !sortbyFilter[position].isSelected

        // Only the tapped row is rebound here; the previous row was refreshed above.
        notifyItemChanged(position)
    }

    fun deselectAll() {
        sortbyFilter.forEach {
            it.isSelected = false
        }
        // The preselection must be dropped, or the next bind would mark its codes as selected
        // again.
        selectedSortby = null
        lastSelectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /**
     * Return count of sortby values
     */
    override fun getItemCount() = sortbyFilter.size

    /**
     * Actions on custom VH binding
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Preselected codes are applied on every bind, and this step only sets flags, never clears
        // them.
        if (selectedSortby != null) {
            if (selectedSortby!!.contains(sortbyFilter[position].code)) {
                sortbyFilter[position].isSelected = true
            }
        }
        // The whole list is scanned on each bind so that the first tap can clear the item matching
        // the first preselected code.
        if (sortbyFilter.isNotEmpty()) {
            if (!selectedSortby.isNullOrEmpty()){
                sortbyFilter.forEachIndexed { index, filterSortby ->
                    if (filterSortby.code == selectedSortby?.get(0)) {
                        lastSelectedPosition = index
                    }
                }
            }
        }
        val viewHolder = sortbyFilter[position]
        holder.bind(viewHolder)
        // The position is captured at bind time, and the click handler uses that index.
        holder.itemView.setOnClickListener { view -> handleItemClick(position, view) }
    }

    /**
     * Creating custom VH (view holder)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filter_item_short, parent, false))
}
