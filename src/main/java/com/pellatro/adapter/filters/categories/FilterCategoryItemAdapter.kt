/*
 * Lists the categories of one group, each with a name and an optional icon, and lets the user
 * toggle them. Binding marks an item selected when its id is in selectedCategories. A click
 * reports the change to the OnCategoryChangedListener before flipping isSelected and rebinding the
 * row. FilterCategoryAdapter's ViewHolder registers itself as that listener and passes the calls
 * upward.
 */
package com.pellatro.adapter.filters.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.pellatro.R
import com.pellatro.model.FilterCategory

class FilterCategoryItemAdapter(
    private var listCategories: ArrayList<FilterCategory>,
    private var selectedCategories: ArrayList<String>?
) : RecyclerView.Adapter<FilterCategoryItemAdapter.ViewHolder>() {


    interface OnCategoryChangedListener {
        fun delCategoryFromSelected(code: String)
        fun addCategoryToSelected(code: String)
    }

    private var categoryListener: OnCategoryChangedListener? = null

    override fun getItemCount(): Int = listCategories.size

    fun setCallback(onCategoryChangedListener: OnCategoryChangedListener) {
        categoryListener = onCategoryChangedListener
    }

    /**
     * Binding only ever sets isSelected to true from selectedCategories, never to false, so an id
     * listed there outweighs a local deselect.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectedCategories != null) {
            if (selectedCategories!!.contains(listCategories[position].id)) {
                listCategories[position].isSelected = true
            }
        }
        holder.bind(listCategories[position])
        holder.itemView.setOnClickListener { view ->
            if (listCategories[position].isSelected) {
                if (categoryListener != null) {
                    categoryListener!!.delCategoryFromSelected(listCategories[position].id!!)
                }
            } else {
                if (categoryListener != null) {
                    categoryListener!!.addCategoryToSelected(listCategories[position].id!!)
                }
            }
            listCategories[position].isSelected = !listCategories[position].isSelected
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_item_country, parent, false)
        return ViewHolder(view)
    }

    /**
     * Nested rather than inner, since it uses nothing from the adapter.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: TextView = itemView.findViewById(R.id.tv_country_name)
        val languageFlag: ImageView = itemView.findViewById(R.id.iv_country_flag)
        val advisorsCount: TextView = itemView.findViewById(R.id.tv_counter)

        fun bind(language: FilterCategory) {
            languageName.text = language.name
            // The icon is loaded only for a non-empty, valid URL. Otherwise any pending load is
            // cancelled and the image view is cleared.
            if (!language.icon.isNullOrEmpty() && URLUtil.isValidUrl(language.icon)) {
                Picasso.get().load(language.icon).into(languageFlag)
            } else {
                Picasso.get().cancelRequest(languageFlag)
                languageFlag.setImageDrawable(null)
            }
            // Selected items get amethyst text on the purple background; the rest get black text
            // on the country background.
            if (language.isSelected) {
                languageName.setTextColor(ContextCompat.getColor(itemView.context, R.color.amethyst))
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_rectangle_purple_10dp)
            } else {
                languageName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.background_filter_country)
            }
        }
    }
}
