/*
 * Shows the loader layout in a dialog with the overlay theme, and setCancelable(false) stops back
 * presses and outside touches from dismissing it.
 */
package com.pellatro.ui.base.legacy

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.pellatro.R

class LoaderDialog(
    context: Context,
    val title: CharSequence? = null
) : Dialog(context, R.style.ZodiacDialogOverlayTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_loader)
        setCancelable(false)
    }

}
