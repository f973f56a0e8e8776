/*
 * Shows language groups, each as a title over its own non-scrolling nested list backed by
 * FilterLangItemAdapter. Each row's holder is the nested adapter's listener and forwards add and
 * remove calls to the listener set with setCallback, so selections from every group arrive in one
 * place. Both levels work on the same Language objects, so flags cleared by deselectAll here show
 * in the nested lists once they are rebound. The preselected code list is passed down unchanged to
 * each nested adapter.
 */
package com.pellatro.adapter.filters.languages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.model.LanguageFilter

class FilterLanguageAdapter(
    languageFilter: ArrayList<LanguageFilter>,
    val languageFilterArrayList: ArrayList<String>?
) : RecyclerView.Adapter<FilterLanguageAdapter.ViewHolder>() {

    interface OnLanguageItemChangedListener{
        fun addLanguageToSelected(code: String)
        fun delLanguageFromSelected(code: String)
    }

    interface DeselectLangCallback {
        fun deselectLanguages()
    }

    private var deselectCallback: DeselectLangCallback? = null
    private var itemListener: OnLanguageItemChangedListener? = null

    fun setCallback(onLanguageItemChangedListener: OnLanguageItemChangedListener) {
        itemListener = onLanguageItemChangedListener
    }

    fun setDeselectCallback(deselectLangCallback: DeselectLangCallback) {
        deselectCallback = deselectLangCallback
    }


    /**
     * Declared inner so it can reach itemListener. Implementing the nested listener lets each
     * group's adapter report through this holder without a separate object.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FilterLangItemAdapter.OnLanguageChangedListener {

        override fun addLanguageToSelected(code: String) {
            itemListener?.addLanguageToSelected(code)
        }

        val title: TextView = itemView.findViewById(R.id.filter_title)
        val languageRecyclerView: RecyclerView = itemView.findViewById(R.id.lang_recycler)

        override fun delLanguageFromSelected(code: String) {
            itemListener?.delLanguageFromSelected(code)
        }

        fun bind(
            languageFilter: LanguageFilter,
            languageFilterArrayList: ArrayList<String>?
        ) {
            // A group whose languages are null shows its title with no nested list.
            if (languageFilter.languages != null) {
                title.text = languageFilter.name
                // A new nested adapter is made on every bind and holds the group's own list rather
                // than a copy. That shared list is why deselectAll's changes appear after
                // notifyDataSetChanged.
                val langItemAdapter = FilterLangItemAdapter(languageFilter.languages!!, languageFilterArrayList)
                langItemAdapter.setCallback(this)

                // Vertical scrolling is turned off so the nested list lays out inside the outer
                // row and the outer list does all the scrolling.
                val layoutManager = object : LinearLayoutManager(itemView.context) {
                    override fun canScrollVertically(): Boolean = false
                }
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                languageRecyclerView.layoutManager = layoutManager
                languageRecyclerView.adapter = langItemAdapter
            } else {
                title.text = languageFilter.name
                // Removing the adapter stops a recycled row from still showing the previous
                // group's languages.
                languageRecyclerView.adapter = null
            }
        }
    }

    var languageFilter: ArrayList<LanguageFilter> = languageFilter


    fun deselectAll() {
        languageFilter.forEach { languageFilter ->
            languageFilter.languages?.forEach { language ->
                language.isSelected = false
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return languageFilter.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filters_title_centered, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languageFilter[position], languageFilterArrayList)
    }

}
