/*
 * Holds one navigation request: destination id, optional arguments and NavOptions.
 */
package com.pellatro.ui.auth.activity

import android.os.Bundle
import androidx.navigation.NavOptions

data class NavData(
    val destination: Int,
    val data: Bundle? = null,
    val options: NavOptions? = null
)
