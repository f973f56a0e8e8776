package com.pellatro.ui.expert.profile

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.databinding.ItemAdvisorDetailsReviewBinding
import com.pellatro.model.Review
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import java.util.Date

/**
 * The rows of an advisor's profile: the advisor's description, the coupons usable with the
 * advisor, then the reviews.
 */
class AdvisorDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var expert: Expert? = null
    private var coupons: List<Coupon> = emptyList()
    private var reviews: List<Review> = emptyList()

    fun setExpert(expert: Expert) {
        this.expert = expert
        notifyDataSetChanged()
    }

    fun setCoupons(coupons: List<Coupon>) {
        this.coupons = coupons
        notifyDataSetChanged()
    }

    fun setReviews(reviews: List<Review>) {
        this.reviews = reviews
        notifyDataSetChanged()
    }

    private val textRows: List<String>
        get() = listOfNotNull(expert?.aboutDescription ?: expert?.shortDescription) +
            coupons.map { it.name }

    override fun getItemViewType(position: Int) = if (position < textRows.size) TYPE_TEXT else TYPE_REVIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TEXT) {
            object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}
        } else {
            ReviewHolder(ItemAdvisorDetailsReviewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rows = textRows
        if (holder is ReviewHolder) {
            val review = reviews[position - rows.size]
            holder.binding.tvUserName.text = review.name
            holder.binding.rbRating.rating = review.rating
            holder.binding.tvDate.text = DateFormat.getDateFormat(holder.itemView.context).format(Date(review.date * 1000))
        } else {
            (holder.itemView as TextView).text = rows[position]
        }
    }

    override fun getItemCount() = textRows.size + reviews.size

    class ReviewHolder(val binding: ItemAdvisorDetailsReviewBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_REVIEW = 1
    }
}
