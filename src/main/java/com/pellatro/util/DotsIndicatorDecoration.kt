/*
 * Draws a row of dots along the bottom of a RecyclerView, one per adapter item, and fills one dot
 * in the active color to mark the current position. getItemOffsets reserves a strip of
 * indicatorHeight below every item. onDrawOver paints into that strip after the items: it first
 * draws every dot in the inactive paint, then asks the layout manager which position to highlight
 * and draws the active dot over that slot. Both drawing helpers use the same start X and step, so
 * the active dot always lands on an inactive one.
 */
package com.pellatro.util

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotsIndicatorDecoration @JvmOverloads constructor(
    private val radius: Int = DpPxConvertor.dpToPx(8),
    private val padding: Int = DpPxConvertor.dpToPx(12),
    private val indicatorHeight: Int = DpPxConvertor.dpToPx(12),
    @ColorInt colorInactive: Int = Color.GRAY,
    @ColorInt colorActive: Int = Color.RED
) :
    RecyclerView.ItemDecoration() {
    private val paintInactive: Paint
    private val paintActive: Paint
    private fun drawActiveDot(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int
    ) {
        // Slot n sits n steps of one diameter plus padding from the first center; with start 144,
        // radius 8 and padding 12, position 2 lands at 144 + 8 + 16*2 + 12*2 = 208.
        val activeDotCenterX = (indicatorStartX + radius
                + radius * 2 * highlightPosition
                + padding * highlightPosition)
        c.drawCircle(activeDotCenterX, indicatorPosY, radius.toFloat(), paintActive)
    }

    private fun drawInactiveDots(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        var cx = indicatorStartX + radius
        for (i in 0 until itemCount) {
            c.drawCircle(cx, indicatorPosY, radius.toFloat(), paintInactive)
            cx += radius * 2 + padding
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom inset is set; this space under each item is where the dots are drawn.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // Example in pixels: 3 items, radius 8 and padding 12 give 48 of dots plus 24 of gaps, 72
        // wide, so in a 360-wide list the row starts at 144. With no items the width is 0 and no
        // dots are drawn.
        val totalLength = (radius * 2 * itemCount).toFloat()
        val paddingBetweenItems = Math.max(
            0,
            itemCount - 1
        ) * padding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f
        // Centers the dots vertically in the bottom strip reserved by getItemOffsets.
        val indicatorPosY = (parent.height - indicatorHeight / 2f)
        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)
        val layoutManager = parent.layoutManager
        // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager. A
        // grid highlights its first partly visible position; any other layout manager gets only
        // inactive dots.
        if (layoutManager is GridLayoutManager) {
            val grid = parent.layoutManager as GridLayoutManager
            val pos = grid.findFirstVisibleItemPosition()
            if (pos == RecyclerView.NO_POSITION) return
            if (parent.layoutManager!!.findViewByPosition(pos) == null) return
            drawActiveDot(c, indicatorStartX, indicatorPosY, pos)
        } else if (layoutManager is LinearLayoutManager) {
            var first =
                (parent.layoutManager as LinearLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
            var last =
                (parent.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition()
            // When the list is scrolled to the end with several items fully visible, the last one
            // is highlighted so the final dot can become active.
            if (last > first && last == itemCount - 1) {
                first = last
            }
            // With no fully visible item, or no attached view for it, every dot stays inactive for
            // this frame.
            if (first == RecyclerView.NO_POSITION) return
            if (parent.layoutManager!!.findViewByPosition(first) == null) return
            drawActiveDot(c, indicatorStartX, indicatorPosY, first)
        }
    }

    init {
        val strokeWidth = Resources.getSystem().displayMetrics.density * 1
        paintInactive = Paint()
        paintInactive.strokeCap = Paint.Cap.ROUND
        paintInactive.strokeWidth = strokeWidth
        paintInactive.style = Paint.Style.FILL
        paintInactive.isAntiAlias = true
        paintInactive.color = colorInactive
        paintActive = Paint()
        paintActive.strokeCap = Paint.Cap.ROUND
        paintActive.strokeWidth = strokeWidth
        paintActive.style = Paint.Style.FILL
        paintActive.isAntiAlias = true
        paintActive.color = colorActive
    }
}
