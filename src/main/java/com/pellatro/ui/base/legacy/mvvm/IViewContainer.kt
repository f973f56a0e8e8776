/*
 * Exposes the root View that holds a screen's content; BaseFragment returns its own view.
 */
package com.pellatro.ui.base.legacy.mvvm

import android.view.View

interface IViewContainer {
    fun containerView(): View
}
