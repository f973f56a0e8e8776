package com.pellatro.ui.call

import android.content.Context
import com.pellatro.R

/** The texts of the calling screen. */
class CallRepository(private val context: Context) {

    fun getStartingCallWithText(name: String?): String =
        context.getString(R.string.call_expert_starting_call_with, name.orEmpty())
}
