/*
 * Shows a single row with a two-thumb price slider and labels for the filter's minimum, maximum
 * and average prices, and reports the chosen range when the user releases a thumb. The slider's
 * bounds come from the PriceFilter. Its starting positions come from price_from and price_to,
 * where zero stands for no saved value. While dragging, the listener only records the latest
 * values. On release it rounds both to two decimals, passes them to the callback set with
 * setCallback and rewrites the min and max labels.
 */
package com.pellatro.adapter.filters.price

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.pellatro.R
import com.pellatro.model.PriceFilter

class FilterPriceAdapter(
    val price: PriceFilter,
    val price_from: Float,
    val price_to: Float
) : RecyclerView.Adapter<FilterPriceAdapter.ViewHolder>() {

    private var callback: OnPriceRangeChangedListener? = null

    fun setCallback(onPriceRangeChangedListener: OnPriceRangeChangedListener) {
        callback = onPriceRangeChangedListener
    }

    interface OnPriceRangeChangedListener {
        fun onPriceRangeChanged(leftValue: Float, rightValue: Float)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvMaxPrice: TextView = itemView.findViewById(R.id.tv_max_price)
        val tvMinPrice: TextView = itemView.findViewById(R.id.tv_min_price)
        val tvAvgPrice: TextView = itemView.findViewById(R.id.tv_avg_price)
        val rangeSeekBar: RangeSeekBar = itemView.findViewById(R.id.range_seekbar)

        @SuppressLint("SetTextI18n")
        fun bind(priceFilter: PriceFilter, price_from: Float, price_to: Float) {

            tvMaxPrice.text = "$" + priceFilter.to
            tvMinPrice.text = "$" + priceFilter.from
            tvAvgPrice.text = itemView.context.getString(
                R.string.avg_price,
                priceFilter.chatAvg,
                priceFilter.callAvg
            )
            rangeSeekBar.setIndicatorTextDecimalFormat("0.00")
            // from and to must both be non-null here, otherwise the !! throws.
            rangeSeekBar.setRange(priceFilter.from!!.toFloat(), priceFilter.to!!.toFloat(), 1f)
            // A zero bound means no saved value, so the filter's own bound is used instead
            when  {
                price_from != 0f && price_to != 0f -> rangeSeekBar.setProgress(price_from, price_to)
                price_from != 0f -> rangeSeekBar.setProgress(price_from, priceFilter.to!!.toFloat())
                price_to != 0f -> rangeSeekBar.setProgress(priceFilter.from!!.toFloat(), price_to)
                else -> rangeSeekBar.setProgress(priceFilter.from!!.toFloat(), priceFilter.to!!.toFloat())
            }
            rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                // These hold the latest values reported during a drag. They start at 0 until the
                // first change arrives, and the labels do not move until release.
                var lp = 0f
                var rp = 0f
                override fun onRangeChanged(

                    rangeSeekBar: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    lp = leftValue
                    rp = rightValue
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // Locale.ROOT keeps a dot as the decimal mark so toFloat can parse the text
                    // back. For example, 12.3456 becomes "12.35" and then 12.35f.
                    callback?.onPriceRangeChanged(String.format(java.util.Locale.ROOT,"%.2f", lp).toFloat(), String.format(java.util.Locale.ROOT,"%.2f", rp).toFloat())
                    tvMinPrice.text = "$" + String.format(java.util.Locale.ROOT,"%.2f", lp)
                    tvMaxPrice.text = "$" + String.format(java.util.Locale.ROOT,"%.2f", rp)
                }

            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(price, price_from, price_to)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_price_range, parent, false))
    }

    override fun getItemCount(): Int {
        // Always one row, since the adapter shows a single price filter.
        return 1
    }


}
