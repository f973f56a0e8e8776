/*
 * View-callback type for FullScreenActivity, adding nothing to ViewCallback.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity

import com.pellatro.ui.base.legacy.mvvm.ViewCallback

interface FullScreenActivityVC: ViewCallback {
}
