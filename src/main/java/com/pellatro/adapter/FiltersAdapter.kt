/*
 * Shows a list of Categories as selectable filter items and reports each click to an
 * OnFilterClickListener. Callers fill the list with setFilteres, then change per-item flags
 * through setSelected and setupValuesSelected, which rebind only the affected row.
 * onBindViewHolder turns the isSelescted and isValuesSet flags into a purple or white style. It
 * also marks items whose name matches one of four sort strings as dropdowns. The click handler
 * toggles the clicked item and uses dropdownCategories to switch off other selected dropdown items
 * that have no values set, then calls the listener; deselectAll resets both flags and that
 * tracking list.
 */
package com.pellatro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.model.Categories

class FiltersAdapter : RecyclerView.Adapter<FiltersAdapter.FiltersViewHolder>() {

    /**
     * Receives the clicked item after the adapter has already toggled it, so the listener sees the
     * new isSelescted value.
     */
    interface OnFilterClickListener {
        fun onFilterClick(category: Categories?)
    }

    /**
     * Backing list for the rows; its items are changed in place by the selection methods and by
     * binding.
     */
    private var categories: MutableList<Categories> = mutableListOf()
    /**
     * Dropdown items recorded by the click handler; it stays null until the first click on a
     * dropdown item creates it.
     */
    private var dropdownCategories: ArrayList<Categories>? = null
    private var filterClickListener: OnFilterClickListener? = null

    override fun getItemCount(): Int = categories.size

    /**
     * Replaces the contents in place; a null argument throws at the !! after the old items are
     * already cleared. Nothing here notifies the adapter.
     */
    fun setFilteres(categoriesList: List<Categories>?) {
        categories.clear()
        categories.addAll(categoriesList!!)
    }

    fun setCallback(callback: OnFilterClickListener?) {
        filterClickListener = callback
    }

    /**
     * Clears both isSelescted and isValuesSet on every item, then the dropdown tracking list, then
     * does one full refresh. If no dropdown category has been clicked yet, dropdownCategories is
     * still null and there is nothing to clear.
     */
    fun deselectAll() {
        for (i in categories.indices) {
            categories[i].isSelescted = false
            setupValuesSelected(false, categories[i])
        }

        for (i in dropdownCategories.orEmpty().indices) {
            dropdownCategories!![i].isSelescted = false
        }
        dropdownCategories?.clear()

        notifyDataSetChanged()
    }

    /**
     * Finds the item by equality, taking the last match, and sets its flag to the inverse of the
     * passed object's flag; when the caller passes that same instance this is a plain toggle.
     * Items not in the list are ignored.
     */
    fun setSelected(selescted: Categories, position: Int) {
        val index = categories.lastIndexOf(selescted)
        if (index != -1) {
            categories[index].isSelescted = !selescted.isSelescted
            notifyItemChanged(index)
        }
    }

    /**
     * Sets isValuesSet on the last equal item and rebinds only that row; a null selected throws at
     * the !! only when the item is found.
     */
    fun setupValuesSelected(selected: Boolean?, categories: Categories) {
        val index = this.categories.lastIndexOf(categories)
        if (index != -1) {
            this.categories[index].isValuesSet = selected!!
            notifyItemChanged(index)
        }
    }

    /**
     * The first two branches give the purple background, amethyst text and pink chevron, for
     * values set or selected. The third is reached only when both flags are false, so its
     * condition always holds there and every row is styled by exactly one branch.
     */
    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        val category = categories[position]
        val context = holder.itemView.context

        holder.name.text = category.name

        if (category.isValuesSet) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.background_rounded_rectangle_purple_10dp)
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.amethyst))
            holder.image
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_pink))
            // The chevron shows only for names equal to one of the four sort strings, and binding
            // is what sets isDropdown, which the click handler reads; nothing here sets it back to
            // false.
            if (category.name == context.getString(R.string.sort_language)
                || category.name == context.getString(R.string.sort_category)
                || category.name == context.getString(R.string.sort_price)
                || category.name == context.getString(R.string.sort_bu)) {
                holder.image.visibility = View.VISIBLE
                category.isDropdown = true
            } else {
                holder.image.visibility = View.GONE
            }
        } else if (category.isSelescted || category.isValuesSet) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.background_rounded_rectangle_purple_10dp)
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.amethyst))
            holder.image
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_pink))
            if (category.name == context.getString(R.string.sort_language)
                || category.name == context.getString(R.string.sort_category)
                || category.name == context.getString(R.string.sort_price)
                || category.name == context.getString(R.string.sort_bu)) {
                holder.image.visibility = View.VISIBLE
                category.isDropdown = true
            } else {
                holder.image.visibility = View.GONE
            }
        } else if (!category.isSelescted || category.isValuesSet) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.background_rounded_rectangle_white_10dp)
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.image
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_down_black))
            if (category.name == context.getString(R.string.sort_language)
                || category.name == context.getString(R.string.sort_category)
                || category.name == context.getString(R.string.sort_price)
                || category.name == context.getString(R.string.sort_bu)) {
                holder.image.visibility = View.VISIBLE
                category.isDropdown = true
            } else {
                holder.image.visibility = View.GONE
            }
        }

        // The handler uses the item captured at this bind, not a position, and toggles it first,
        // so the dropdown logic and the listener both see its new state.
        holder.itemView.setOnClickListener { view: View ->
            setSelected(category, 0)

            // Only one dropdown category without set values stays selected at a time
            val stillSelectedDropdownCategories: MutableList<Categories> = ArrayList()
            if (category.isDropdown) {
                if (dropdownCategories != null) {
                    // Other dropdown items that are selected but have no values set are switched
                    // off here, each with its own row rebind.
                    for (dropCat in dropdownCategories!!) {
                        if (!dropCat.isValuesSet && dropCat.isSelescted && dropCat != category) {
                            setSelected(dropCat, 0)
                            stillSelectedDropdownCategories.add(dropCat)
                        }
                    }
                    dropdownCategories!!.retainAll(stillSelectedDropdownCategories)
                    // The clicked item is recorded only while it is selected, and only once.
                    if (category.isSelescted) {
                        if (!dropdownCategories!!.contains(category)) {
                            dropdownCategories!!.add(category)
                        }
                    }
                } else {
                    // On the first dropdown click the list is created holding the clicked item.
                    dropdownCategories = ArrayList()
                    dropdownCategories!!.add(category)
                }
            }

            if (filterClickListener != null) {
                filterClickListener!!.onFilterClick(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_selector, parent, false)
        return FiltersViewHolder(view)
    }

    /**
     * Holds the chevron and title of one row; both ids must exist in item_category_selector.
     */
    inner class FiltersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_dropdown_indicator)
        val name: TextView = itemView.findViewById(R.id.category_title)
    }
}
