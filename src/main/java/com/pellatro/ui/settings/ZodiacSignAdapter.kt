/*
 * Lists every ZodiacSign in enum declaration order, with each row showing the sign's name and date
 * range from string arrays, and passes the tapped sign to the callback given at construction.
 */
package com.pellatro.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.databinding.ItemZodiacSignBinding
import com.pellatro.model.horoscopes.ZodiacSign

/**
 * The twelve signs of the settings' zodiac list (fragment_settings_zodiac_list): name and dates;
 * a tap hands the sign to onSignSelected.
 */
class ZodiacSignAdapter(
    private val onSignSelected: (ZodiacSign) -> Unit
) : RecyclerView.Adapter<ZodiacSignAdapter.Holder>() {

    private val signs = ZodiacSign.values()

    class Holder(val binding: ItemZodiacSignBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemZodiacSignBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sign = signs[position]
        val resources = holder.itemView.resources
        // Both arrays are read at value minus 1, so they must hold one entry per sign in value
        // order; a sign with value 5 reads element 4 of each.
        holder.binding.sign.text = resources.getStringArray(R.array.zodiac_sign_names)[sign.value() - 1]
        holder.binding.textDate.text = resources.getStringArray(R.array.zodiac_sign_dates)[sign.value() - 1]
        holder.binding.content.setOnClickListener { onSignSelected(sign) }
    }

    override fun getItemCount(): Int = signs.size
}
