/*
 * Extension helpers that set drawables from resource ids and play the flash animator on a view.
 * The flash is used when a TextView that already shows text gets a new value.
 */
package com.pellatro.ui.views

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.pellatro.R

fun View.changeBackground(@DrawableRes resource: Int) {
    background = ContextCompat.getDrawable(this.context, resource)
}

fun View?.flashView(): ObjectAnimator? {
    return this?.context?.let {
        // A new animator is loaded on each call, so repeated flashes do not share one animator's
        // state.
        val animator = AnimatorInflater.loadAnimator(it, R.animator.flash) as ObjectAnimator
        animator.target = this
        animator.start()
        // Returns null when the view is null; otherwise it returns the animator already started,
        // so the caller can cancel it.
        animator
    }
}

fun TextView?.setTextWithFlashIfNewValue(newText: String) =
    this?.let { textView ->
        val needAnimate = textView.length() > 0 && newText != textView.text
        textView.text = newText
        if (needAnimate) textView.flashView()
    }

fun ImageView.setDrawable(@DrawableRes resource: Int) {
    setImageDrawable(
        AppCompatResources.getDrawable(this.context, resource)
    )
}
