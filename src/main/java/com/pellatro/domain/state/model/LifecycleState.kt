/*
 * Records the current activity and fragment classes with optional data maps, and every field
 * defaults to null.
 */
package com.pellatro.domain.state.model

import android.app.Activity
import androidx.fragment.app.Fragment

data class LifecycleState(
    val activity: Class<out Activity>? = null,
    val activityData: Map<String, Any>? = null,
    val fragment: Class<out Fragment>? = null,
    val fragmentData: Map<String, Any>? = null
)
