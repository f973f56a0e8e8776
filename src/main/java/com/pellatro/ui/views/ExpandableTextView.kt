/*
 * A vertical container that shows text clipped to a line limit taken from a resource and, when the
 * text has more lines than that, a toggle label that animates the view between its clipped and
 * full height. setText flags a remeasure and posts a check that decides whether the label is
 * shown. The next onMeasure records the full text height and the collapsed container height, and a
 * posted runnable records how much of the container lies outside the text. onClick flips the
 * collapsed flag and runs ExpandAnimation toward a target built from those stored values, and the
 * listener and label text are updated only when the animation ends.
 */
package com.pellatro.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import com.pellatro.R
import kotlin.jvm.JvmOverloads

class ExpandableTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs), View.OnClickListener {
    private lateinit var mTv : TextView
    private lateinit var readMore : TextView
    private var needsMeasure = false
    /**
     * Measured height of the whole view with the text clipped, recorded in onMeasure only while
     * collapsed; the collapse animation returns to it.
     */
    private var collapsedHeight = 0
    /**
     * Height of every text line plus the TextView's compound padding, from measureTextHeight; used
     * to compute the expanded target height.
     */
    private var fullHeight = 0
    private var maxCollapsedLines = 0
    /**
     * Part of this view's height not taken by the text (container height minus text height); it is
     * subtracted from the animated height to give the text's max height.
     */
    private var heightOffset = 0
    private var animationDuration = 0
    private var minAlpha = 0f
    /**
     * True from a click until its animation ends; while set, onInterceptTouchEvent keeps touches
     * away from the children.
     */
    private var animating = false
    private var expandListener: OnExpandStateChangeListener? = null
    private var expandStates: SparseBooleanArray? = null
    private var position = 0
    private var expandable = false
    private var collapsed = true
    /**
     * Posted from onMeasure so that height and mTv.height are read after layout has assigned them.
     */
    private val offsetComputer = Runnable {
        heightOffset = height - mTv.height
    }

    private fun setViewAlpha(view: View?, alpha: Float) {
        view!!.alpha = alpha
    }

    /**
     * The top of the line after the last one equals the total height of all lines, and the
     * compound paddings are added to it; the TextView's layout is read without a null check, so it
     * must already have been laid out.
     */
    private fun measureTextHeight(textView: TextView): Int {
        val layout = textView.layout
        return (layout.getLineTop(textView.lineCount) + textView.compoundPaddingTop
                + textView.compoundPaddingBottom)
    }

    private fun updateReadMoreText() {
        readMore.text = context.getString(
            if(!collapsed) {
                R.string.text_hide
            } else {
                R.string.read_more
            }
        )
    }

    private fun updateReadMoreVisibility() {
        if(expandable) {
            readMore.visibility = VISIBLE
        } else {
            readMore.visibility = GONE
        }
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        animationDuration = typedArray.getInt(R.styleable.ExpandableTextView_animation_duration, DEFAULT_ANIM_DURATION)
        minAlpha = typedArray.getFloat(R.styleable.ExpandableTextView_alpha, DEFAULT_ALPHA)
        typedArray.recycle()
        orientation = VERTICAL
        // Stays hidden until setText receives non-empty text.
        visibility = View.GONE
    }

    override fun onClick(view: View) {
        // Text within the line limit has nothing to toggle, so clicks are ignored.
        if(!expandable) return
        collapsed = !collapsed
        expandStates?.put(position, collapsed)
        animating = true

        // Collapsing returns to the stored collapsed height, and expanding adds the hidden part of
        // the text to the current height. Example: a height of 200, a text height of 150 and a
        // full text height of 400 give a target of 200 + 400 - 150 = 450.
        val expandAnimation: ExpandAnimation = if (collapsed) {
            ExpandAnimation(this, height, collapsedHeight)
        } else {
            ExpandAnimation(this, height, height + fullHeight - mTv.height)
        }
        // Keeps the last frame's transformation applied after the animation ends, until
        // clearAnimation runs in onAnimationEnd.
        expandAnimation.fillAfter = true
        expandAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                setViewAlpha(mTv, minAlpha)
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                clearAnimation()
                animating = false
                // Reports true for expanded; the label wording changes only here, so it keeps its
                // old text during the animation.
                expandListener?.onExpandStateChanged(mTv, !collapsed)
                updateReadMoreText()
            }
        })
        // Removes any animation still attached before the new one starts.
        clearAnimation()
        startAnimation(expandAnimation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mTv = findViewById(R.id.expandable_text)
        readMore = findViewById(R.id.read_more)
        mTv.setOnClickListener(this)
        readMore.setOnClickListener(this)

        // Uses the same resource as the expandable check in setText, so the clipping limit and the
        // threshold for showing the label match.
        maxCollapsedLines = resources.getInteger(R.integer.max_not_expandable_lines)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting while animating sends touches to this view instead of its children, so the
        // text and the label cannot be clicked in the middle of an animation.
        return animating
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure this view normally if it does not need measuring or is GONE
        if (!needsMeasure || visibility == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Cleared first so this extra work runs once per setText call; the passes below call super
        // directly.
        needsMeasure = false

        // Force the TextView to measure so we can get the full height.
        mTv.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // If this view does not need to be expandable (it's contents will fit already)
        // simply return.
        if (mTv.lineCount <= maxCollapsedLines) return

        fullHeight = measureTextHeight(mTv)
        if (collapsed) {
            mTv.maxLines = maxCollapsedLines
        }
        // When collapsed, this second pass runs with the line cap in place, so measuredHeight
        // becomes the collapsed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // After the second measure pass we know how large the height of this
        // view should be now.
        if (collapsed) {
            // After the view has been measured once we can get the height offset.
            mTv.post(offsetComputer)
            collapsedHeight = measuredHeight
        }
    }

    override fun setOrientation(orientation: Int) {
        // Throws IllegalArgumentException for HORIZONTAL, which keeps the vertical orientation set
        // in initAttributes.
        require(orientation != HORIZONTAL) { "ExpandableTextView only supports Vertical Orientation." }
        super.setOrientation(orientation)
    }

    fun setText(text: CharSequence?) {
        needsMeasure = true
        mTv.text = text
        // lineCount is read in a posted task, after the new text has been laid out; the view
        // counts as expandable only above the line limit.
        mTv.post {
            expandable = mTv.lineCount > resources.getInteger(R.integer.max_not_expandable_lines)
            updateReadMoreVisibility()
        }
        // Empty or null text hides the whole view, which also makes onMeasure skip its extra
        // passes.
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    /**
     * Listener for callbacks when this view has been expanded or collapsed.
     */
    interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean)
    }

    /**
     * Animation that either expands or collapses the content of the target view.
     */
    private inner class ExpandAnimation(private val mTargetView: View,
                                        private val startHeight: Int,
                                        private val endHeight: Int
        ) : Animation() {


        init {
            duration = animationDuration.toLong()
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Linear interpolation: with a start of 200 and an end of 450, an interpolatedTime of
            // 0.5 gives 325.
            val newHeight = (startHeight + (endHeight - startHeight) * interpolatedTime).toInt()
            // With a heightOffset of 50, the text may use 275 of those 325 pixels.
            mTv.maxHeight = newHeight - heightOffset
            // Fade the text in as the animation happens.
            if (minAlpha != 1f) {
                // Alpha rises from minAlpha to 1; with the default of 0.7 it is 0.85 halfway
                // through.
                setViewAlpha(
                    mTv,
                    minAlpha + (1f - minAlpha) * interpolatedTime
                )
            }
            // The container's height is set directly, and a new layout is requested on every
            // frame.
            mTargetView.layoutParams.height = newHeight
            mTargetView.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    companion object {
        private const val DEFAULT_ANIM_DURATION = 300
        private const val DEFAULT_ALPHA = 0.7f
    }

    init {
        View.inflate(context, R.layout.expandable_text, this)
        initAttributes(attrs)
    }
}
