package com.pellatro.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R

/**
 * A list of item_notification rows (a text and a date), shared by the notifications and the
 * articles tabs: [bind] fills a row's two views, [onClick] takes a tapped item.
 */
class NotificationItemAdapter<T>(
    private val bind: (item: T, text: TextView, date: TextView) -> Unit,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<NotificationItemAdapter.Holder>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.text_notification)
        val date: TextView = view.findViewById(R.id.text_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        bind(item, holder.text, holder.date)
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
