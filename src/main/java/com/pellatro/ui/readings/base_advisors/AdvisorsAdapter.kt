/*
 * setAdvisors replaces the whole list and redraws every card. setFavorite changes one advisor's
 * heart and redraws only that card. Binding maps each Advisor onto the card's views, turns its
 * status into a StatusView type, and attaches click listeners that hand the bound advisor back to
 * the two callbacks given to the constructor.
 */
package com.pellatro.ui.readings.base_advisors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.databinding.ItemAdvisorsCardMediumBinding
import com.pellatro.model.home.Advisor
import com.pellatro.socket.model.Expert
import com.pellatro.ui.views.StatusView
import com.pellatro.util.extentions.loadUrl

/**
 * The advisor cards of the advisor lists: tap a card to open the advisor, tap the heart to add or
 * remove the advisor from the favourites.
 */
class AdvisorsAdapter(
    private val onAdvisorClicked: (Advisor) -> Unit,
    private val onFavoriteClicked: (Advisor) -> Unit
) : RecyclerView.Adapter<AdvisorsAdapter.Holder>() {

    /**
     * Holds the same Advisor objects the caller passed, so setFavorite changes those shared
     * objects.
     */
    private val advisors = mutableListOf<Advisor>()

    fun setAdvisors(list: List<Advisor>) {
        advisors.clear()
        advisors.addAll(list)
        notifyDataSetChanged()
    }

    fun setFavorite(advisorId: Long, favorite: Boolean) {
        // Only the first advisor with a matching id is updated; an id that is not in the list is
        // ignored.
        val position = advisors.indexOfFirst { it.id == advisorId }
        if (position == -1) return
        advisors[position].isFavorite = favorite
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemAdvisorsCardMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val advisor = advisors[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.tvName.text = advisor.name
        binding.tvCategory.text = advisor.shortDescription
        binding.tvReadingsValue.text = advisor.readings
        // With no chat fee the text is null and the price view shows nothing.
        binding.tvChatPrice.text = advisor.feeChat?.let { context.getString(R.string.holder_expert_price, it) }
        // AVAILABLE maps to ONLINE and BUSY maps to BUSY; any other status, including an unknown
        // one, shows OFFLINE.
        binding.svStatus.changeStatus(
            when (advisor.status) {
                Expert.AVAILABLE -> StatusView.StatusType.ONLINE
                Expert.BUSY -> StatusView.StatusType.BUSY
                else -> StatusView.StatusType.OFFLINE
            }
        )
        binding.ivAvatar.loadUrl(advisor.avatarUrl)
        binding.ivFavorite.isSelected = advisor.isFavorite
        // The listeners capture the advisor bound at this moment, so a later rebind of the holder
        // replaces them.
        binding.ivFavorite.setOnClickListener { onFavoriteClicked(advisor) }
        binding.root.setOnClickListener { onAdvisorClicked(advisor) }
    }

    override fun getItemCount() = advisors.size

    class Holder(val binding: ItemAdvisorsCardMediumBinding) : RecyclerView.ViewHolder(binding.root)
}
