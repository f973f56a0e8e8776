/*
 * Lays out items horizontally and, after every layout pass and every horizontal scroll, scales
 * each visible child down by its distance from the centre. It marks children within
 * prominentThreshold pixels of the centre as activated, and shifts the scaled children sideways to
 * close the gaps that scaling leaves.
 */
package com.pellatro.ui.views.chats.carousel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import kotlin.math.abs
import kotlin.math.roundToInt

class ProminentLayoutManager(
    context: Context,
    private val minScaleDistanceFactor: Float = 1.5F,
    private val scaleDownBy: Float = 0.5F,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private val prominentThreshold: Int


    init {
        prominentThreshold =
            context.resources.getDimensionPixelSize(R.dimen.prominent_threshold)
    }

    private fun updateChildScales() {
        val center = width / 2F
        // Example: width 1000 gives a centre of 500 and, with the default factor 1.5, a
        // minScaleDistance of 750.
        val minScaleDistance: Float = minScaleDistanceFactor * center
        var x = 0F
        for (i in 0 until childCount) {
            val child: View = checkNotNull(getChildAt(i))
            val childCenter = (child.left + child.right) / 2F
            val d = abs(childCenter - center)
            child.isActivated = d < prominentThreshold
            // Example: a child centred at 875 is 375 from 500, and 375/750 is 0.5, so the scale is
            // 1 - 0.5*0.5 = 0.75. At 750 or more the scale bottoms out at 1 - scaleDownBy.
            val scale = 1F - scaleDownBy * (d / minScaleDistance).coerceAtMost(1F)
            child.scaleX = scale
            child.scaleY = scale

            // shift scaled children towards the center to close the gaps left by scaling
            val dir = if (childCenter > center) -1 else 1
            val offset = dir * child.width * (1F - scale) / 2F
            child.translationX = x + offset

            // A child left of centre gets a positive offset, and its left neighbour is pushed
            // right by twice that amount. A child right of centre carries twice its negative
            // offset into x for the next child; a 200px child at scale 0.75 gives -25, so x
            // becomes -50.
            if (offset > 0F && i >= 1) {
                val prev: View = checkNotNull(getChildAt(i - 1))
                prev.translationX = prev.translationX + 2 * offset
                x = 0F
            } else if (offset < 0F) {
                x = 2 * offset
            } else {
                x = 0F
            }


        }
    }

    /**
     * Asks for extra layout space beyond the viewport so that off-screen children exist to scale.
     * With width 1000 and scaleDownBy 0.5 this is 2000.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return (width / (1F - scaleDownBy)).roundToInt()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateChildScales()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) {
            updateChildScales()
        }

        return scrolled
    }


}
