/*
 * Builds a wrapping row of selectable chips inside a ConstraintLayout, using a Flow helper that
 * places them left to right and starts a new line when one is full. addItems removes every child,
 * adds a fresh Flow, inflates one chip per item with a generated id, and hands those ids to the
 * Flow as its references. Each chip's background, text colour and icon tint follow the item's
 * selected flag. A tap reports the item id to the listener as a category or a method click,
 * depending on the type passed to the latest addItems call.
 */
package com.pellatro.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pellatro.R
import com.pellatro.ui.readings.filter.categories_adapter.FlowItemDH
import com.pellatro.util.DpPxConvertor
import com.pellatro.util.analytics.common.Analytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FlowView : ConstraintLayout {

    enum class FlowItemType {
        CATEGORY,
        METHOD
    }
    /**
     * Set by addItems and read when a chip is tapped, so every chip reports using the type from
     * the most recent call.
     */
    private var itemType: FlowItemType? = null

    @Inject
    internal lateinit var analytics: Analytics
    private var itemClickListener: OnFlowItemClickListener? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        checkAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        checkAttributes(context, attrs)
    }

    private fun checkAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        // The layout editor preview skips the attribute check.
        if (isInEditMode) return
        requireNotNull(attrs) { "Attributes should be provided to this view," }
    }

    fun addItems(itemDHs: List<FlowItemDH>, type: FlowItemType) {
        itemType = type
        // The old chips and the previous Flow are removed, so each call fully replaces the
        // contents.
        removeAllViews()

        val flowHelper = createFlowHelper()
        addView(flowHelper)

        // ids[i] holds the generated id of the chip for itemDHs[i], so the Flow orders the chips
        // as the list does; an empty list leaves the Flow with no references.
        val ids = IntArray(itemDHs.size)
        itemDHs.forEachIndexed { index, item ->
            val itemView = createItemView(item)
            ids[index] = itemView.id
            addView(itemView)
        }

        flowHelper.referencedIds = ids
        // Requests another layout on a later turn of the message loop, after the new children and
        // references are in place.
        post { requestLayout() }
    }

    fun setListener(onFlowItemClickListener: OnFlowItemClickListener) {
        itemClickListener = onFlowItemClickListener
    }

    private fun createItemView(itemDH: FlowItemDH): LinearLayout {
        // Inflated without a parent, so the layout params are set explicitly below.
        val root = LayoutInflater.from(context).inflate(
            R.layout.item_advisors_filter_category,
            null
        )
        root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            DpPxConvertor.dpToPx(44)
        )
        // Flow refers to views by id, so each chip needs its own.
        root.id = generateViewId()

        root.background = ContextCompat.getDrawable(
            root.context,
            if (itemDH.isSelected)
                R.drawable.background_rounded_rectangle_purple_10dp
            else R.drawable.background_rounded_rectangle_white_24dp
        )
        val tvName = root.findViewById<AppCompatTextView>(R.id.tvName)
        tvName.text = itemDH.title
        tvName.setTextColor(
            ContextCompat.getColor(
                tvName.context,
                if (itemDH.isSelected) R.color.primary
                else R.color.ui
            )
        )

        val ivCategoryIcon = root.findViewById<AppCompatImageView>(R.id.ivCategoryIcon)
        ivCategoryIcon.imageTintList = ContextCompat.getColorStateList(
            ivCategoryIcon.context,
            if (!itemDH.isSelected) R.color.shade3
            else R.color.primary
        )
        // An empty icon string loads no image, and the icon view keeps whatever its layout gives
        // it.
        if (itemDH.icon.isNotEmpty()) {
            val iconSize = DpPxConvertor.dpToPx(22)
            Glide.with(ivCategoryIcon)
                .load(itemDH.icon)
                .centerCrop()
                .apply(RequestOptions.overrideOf(iconSize, iconSize))
                .into(ivCategoryIcon)
        }

        // With no listener set, taps do nothing.
        root.setOnClickListener {
            if (itemType == FlowItemType.CATEGORY) {
                itemClickListener?.onCategoryClicked(itemDH.id)
            } else {
                itemClickListener?.onMethodClicked(itemDH.id)
            }
        }

        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return root as LinearLayout
    }

    private fun createFlowHelper(): Flow {
        return Flow(context).apply {
            id = generateViewId()
            // Chain wrapping with packed, start-aligned chains fits as many chips on a line as
            // there is room for and starts each new line at the left edge, with 8dp gaps between
            // chips and between lines.
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
            setHorizontalBias(0f)
            setVerticalGap(DpPxConvertor.dpToPx(8))
            setHorizontalGap(DpPxConvertor.dpToPx(8))
            setOrientation(Flow.HORIZONTAL)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Receives the id of the tapped item; which method is called depends on the FlowItemType given
     * to addItems.
     */
    interface OnFlowItemClickListener {
        fun onCategoryClicked(id: Int)
        fun onMethodClicked(id: Int)
    }

}
