/*
 * Hilt-injected view model for FullScreenActivity, with no state or logic beyond BaseVM.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity

import com.pellatro.ui.base.legacy.mvvm.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FullScreenVM @Inject constructor() :
    BaseVM<FullScreenActivityVC>() {

}
