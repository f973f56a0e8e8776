/*
 * Supplies data-binding adapters for images, visibility and pill-shaped backgrounds. Themed images
 * choose the dark or light URL from the current night mode and pass it to loadUrl. The
 * rounded-background adapter builds a GradientDrawable from whichever attributes are set. The
 * corner radius is half the view's height, so the adapter waits for a measured height before it
 * applies the drawable. A shared helper can wrap the shape in a ripple.
 */
@file:JvmName("BindingExtensionsKt")

package com.pellatro.ui.base.binding

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pellatro.R
import com.pellatro.model.auth.Themes
import com.pellatro.util.extentions.dpToPx
import com.pellatro.util.extentions.loadUrl

private fun View.applyRoundedBackground(enabled: Boolean?, drawable: GradientDrawable) {
    // Integer division means a 48 px view gets radius 24f and a 49 px view also gets 24f, which
    // gives semicircular ends.
    drawable.cornerRadius = (height / 2).toFloat() //fully rounding after height meets
    if (enabled == true) {
        //create ripple effect
        val colorInt = ContextCompat.getColor(context, R.color.black_transparent_video)
        val colors = intArrayOf(colorInt, colorInt, colorInt)
        // Pressed, focused and activated all use the same color. With a null mask, the ripple is
        // clipped to the shape drawable.
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_focused), intArrayOf(android.R.attr.state_activated))
        val colorList = ColorStateList(states, colors)
        background = RippleDrawable(colorList, drawable, null)
    } else {
        background = drawable
    }
}

@BindingAdapter("loadThemedImage")
fun ImageView.loadThemeImage(model: Themes?) {
    model?.also {

        // Only an explicit night mode chooses the dark image. Undefined and non-night modes fall
        // back to light.
        val url = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                it.dark
            }
            else -> { it.light}
        }

        loadUrl(url.imageUrl)
    }
}

@BindingAdapter("loadUrl")
fun ImageView.loadUrl(url: String?) {
    loadUrl(url)
}

@BindingAdapter(
    value = ["bgRoundedShapeStrokeSize", "bgRoundedShapeStrokeColor", "bgRoundedShapeBackgroundColor", "bgRoundedShapeEnabled"],
    requireAll = false
)
fun View.setRoundedButton(strokeSize: Float?, strokeColor: Int?, @ColorInt bgColor: Int?, enabled: Boolean?) {
    // When neither a stroke nor a fill is given, the view keeps its current background.
    if (strokeSize == null && bgColor == null) {
        return
    }

    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(bgColor ?: context.getColor(R.color.transparent))
        // Alpha runs from 0 to 255, so disabled buttons, and buttons whose enabled flag is unset,
        // are drawn partly transparent.
        alpha = if (enabled == true) 0xFF else 100 //0x64
        strokeSize?.let { setStroke(it.dpToPx(), strokeColor ?: context.getColor(R.color.transparent)) }
    }

    if (height <= 0) {
        // wait for layout so the corner radius can use the measured height
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener stays registered until a layout pass produces a positive height. It
                // is then removed so the background is applied only once.
                if (height <= 0) return
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyRoundedBackground(enabled, drawable)
            }
        })
    } else {
        applyRoundedBackground(enabled, drawable)
    }
}

@BindingAdapter("visible")
fun View.setupVisibility(_visible: Boolean){
    // False uses GONE, so the view also gives up its layout space.
    visibility = if(_visible) View.VISIBLE else View.GONE
}
