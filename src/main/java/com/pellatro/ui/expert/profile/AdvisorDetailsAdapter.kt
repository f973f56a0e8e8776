/*
 * Keeps a flat list of rows built from the advisor, its coupons, daily coupons, reviews and a
 * load-more flag, and binds each row by its runtime type. Each setter stores its part and rebuilds
 * the whole list through update, which refreshes every row. The setters can be called in any
 * order, because each rebuild reads all the stored parts. Row clicks leave through the four
 * constructor callbacks.
 */
package com.pellatro.ui.expert.profile

import android.net.Uri
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.pellatro.R
import com.pellatro.databinding.ItemAdvisorDetailsReviewBinding
import com.pellatro.databinding.ItemAdvisorDetailsReviewLoadMoreBinding
import com.pellatro.model.Review
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.util.video.ExoPlayerVideoHandler
import java.util.Date

/**
 * The rows of an advisor's profile: the advisor's video (play opens it full screen), the
 * description, the coupons usable with the advisor (a tap applies one), the daily coupons (a tap
 * grabs one), the reviews, and "load more" while more reviews may follow.
 */
class AdvisorDetailsAdapter(
    private val onCouponClicked: (Coupon) -> Unit,
    private val onDailyCouponClicked: (Coupon) -> Unit,
    private val onLoadMoreReviews: () -> Unit,
    private val onPlayVideo: (Expert) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setExpert runs; while it is null the list has neither a video row nor a
     * description row.
     */
    private var expert: Expert? = null
    private var coupons: List<Coupon> = emptyList()
    private var dailyCoupons: List<Coupon> = emptyList()
    private var reviews: List<Review> = emptyList()
    private var moreReviews = false
    private var rows: List<Any> = emptyList()

    fun setExpert(expert: Expert) {
        this.expert = expert
        update()
    }

    fun setCoupons(coupons: List<Coupon>) {
        this.coupons = coupons
        update()
    }

    fun setDailyCoupons(dailyCoupons: List<Coupon>) {
        this.dailyCoupons = dailyCoupons
        update()
    }

    fun setReviews(reviews: List<Review>) {
        this.reviews = reviews
        update()
    }

    fun setMoreReviews(moreReviews: Boolean) {
        this.moreReviews = moreReviews
        update()
    }

    private fun update() {
        val expert = expert
        // Row order: the advisor itself only if its video URL is non-null, one description string
        // (about, else short, else none), coupons, wrapped daily coupons, reviews, then LoadMore
        // when moreReviews is set. For example, an advisor with a video and a description, 2
        // coupons, 1 daily coupon, 6 reviews and more to come gives 1+1+2+1+6+1 = 12 rows.
        rows = listOfNotNull(expert?.takeIf { it.video?.url != null }, expert?.aboutDescription ?: expert?.shortDescription) +
            coupons + dailyCoupons.map(::DailyCoupon) + reviews + listOfNotNull(LoadMore.takeIf { moreReviews })
        // Every change rebinds all rows, so a visible video row is prepared again on each setter
        // call.
        notifyDataSetChanged()
    }

    /**
     * Wraps a daily coupon so that it differs from an applicable Coupon in the same list; binding
     * picks grab or apply by this type.
     */
    private class DailyCoupon(val coupon: Coupon)

    private object LoadMore

    override fun getItemViewType(position: Int) = when (rows[position]) {
        is Expert -> TYPE_VIDEO
        is Review -> TYPE_REVIEW
        // String, Coupon and DailyCoupon rows all fall to TYPE_TEXT and share the one-line
        // TextView layout.
        LoadMore -> TYPE_LOAD_MORE
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = when (viewType) {
            // The review branch returns its own holder at once; every other branch yields a View
            // that is wrapped in a plain holder below.
            TYPE_REVIEW -> return ReviewHolder(ItemAdvisorDetailsReviewBinding.inflate(inflater, parent, false))
            TYPE_LOAD_MORE -> ItemAdvisorDetailsReviewLoadMoreBinding.inflate(inflater, parent, false).root
            TYPE_VIDEO -> inflater.inflate(R.layout.item_advisor_details_video, parent, false)
            else -> inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are matched by runtime type, in the same way as getItemViewType, so each cast to
        // ReviewHolder or TextView fits the layout created for that type. An Expert row exists
        // only when its video URL was non-null in update.
        when (val row = rows[position]) {
            is Review -> {
                val binding = (holder as ReviewHolder).binding
                binding.tvUserName.text = row.name
                binding.rbRating.rating = row.rating
                // Review dates are in seconds, so they are multiplied by 1000 to give the
                // milliseconds Date expects.
                binding.tvDate.text = DateFormat.getDateFormat(holder.itemView.context).format(Date(row.date * 1000))
            }
            is Expert -> {
                // The preview: the video loaded, paused, in the row; play opens it full screen.
                ExoPlayerVideoHandler.getInstance().prepareExoPlayerForUri(holder.itemView.context,
                    Uri.parse(row.video.url), holder.itemView.findViewById<PlayerView>(R.id.player_view), null)
                holder.itemView.findViewById<View>(R.id.image_play).setOnClickListener { onPlayVideo(row) }
            }
            is String -> {
                (holder.itemView as TextView).text = row
                // Text holders are reused across coupon and description rows, so the listener is
                // cleared here; otherwise a description row could keep a recycled coupon's click.
                holder.itemView.setOnClickListener(null)
            }
            is Coupon -> {
                (holder.itemView as TextView).text = row.name
                holder.itemView.setOnClickListener { onCouponClicked(row) }
            }
            is DailyCoupon -> {
                (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.grab_daily_coupon, row.coupon.name)
                holder.itemView.setOnClickListener { onDailyCouponClicked(row.coupon) }
            }
            // The row only asks for more reviews; it stays until setMoreReviews(false) drops it in
            // the next update.
            LoadMore -> holder.itemView.setOnClickListener { onLoadMoreReviews() }
        }
    }

    override fun getItemCount() = rows.size

    class ReviewHolder(val binding: ItemAdvisorDetailsReviewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Distinct type ids keep holders of different layouts out of each other's recycling pool.
     */
    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_REVIEW = 1
        const val TYPE_LOAD_MORE = 2
        const val TYPE_VIDEO = 3
    }
}
