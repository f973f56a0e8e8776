/*
 * Shows a list of languages as selectable rows, each with a name, an optional flag loaded by
 * Picasso and a highlight when selected. Selection is kept on the Language objects themselves. A
 * click flips isSelected, reports the code to the listener and rebinds that row, while deselectAll
 * clears every flag at once. Codes in the preselected list are marked selected when their row is
 * bound. Clicks are only reported after setCallback has been called, since the listener starts as
 * null.
 */
package com.pellatro.adapter.filters.languages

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
import com.pellatro.model.Language

class FilterLangItemAdapter(
    listLanguages: ArrayList<Language>,
    private val languageFilterArrayList: ArrayList<String>?
) : RecyclerView.Adapter<FilterLangItemAdapter.ViewHolder>() {

    interface OnLanguageChangedListener{
        fun addLanguageToSelected(code: String)
        fun delLanguageFromSelected(code: String)
    }

    private var listener: OnLanguageChangedListener? = null

    fun setCallback(onLanguageChangedListener: OnLanguageChangedListener) {
        listener = onLanguageChangedListener
    }


    /**
     * Holds one row's views and paints a Language into them. bind sets every visual property in
     * both branches, so a recycled row keeps nothing from the language it showed before.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val languageName: TextView = itemView.findViewById(R.id.tv_country_name)
        val languageFlag: ImageView = itemView.findViewById(R.id.iv_country_flag)
        val advisorsCount: TextView = itemView.findViewById(R.id.tv_counter)

        fun bind(language: Language) {
            languageName.text = language.name
            if (!language.flagIcon.isNullOrEmpty() && URLUtil.isValidUrl(language.flagIcon)) {
                Picasso.get().load(language.flagIcon).into(languageFlag)
            } else {
                // Cancelling first stops an earlier load for this recycled view from filling in a
                // flag after it has been cleared.
                Picasso.get().cancelRequest(languageFlag)
                languageFlag.setImageDrawable(null)
            }

            if (language.isSelected) {
                languageName.setTextColor(ContextCompat.getColor(itemView.context, R.color.amethyst))
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded_rectangle_purple_10dp)
            } else {
                languageName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_filter_country)
            }
        }
    }

    private val languages = listLanguages

    /**
     * Reports the state before the flip: a selected language goes to delLanguageFromSelected and
     * an unselected one to addLanguageToSelected. Only then is the flag inverted and this single
     * row rebound.
     */
    private fun onItemClicked(position: Int, view: View) {
        if (languages[position].isSelected) {
            listener?.delLanguageFromSelected(languages[position].code.toString())
        } else {
            listener?.addLanguageToSelected(languages[position].code.toString())
        }
        languages[position].isSelected = !languages[position].isSelected
        notifyItemChanged(position)
    }

    fun deselectAll() {
        languages.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_country, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Membership in the preselected list only ever sets isSelected to true here; clearing it
        // is left to clicks and deselectAll.
        if (languageFilterArrayList != null && languageFilterArrayList.contains(languages[position].code)) languages[position].isSelected =
            true
        holder.bind(languages[position])
        holder.itemView.setOnClickListener { onItemClicked(position, it) }
    }
}
