package com.pellatro.ui.settings.legal

import androidx.annotation.StringRes
import com.pellatro.ui.base.legacy.mvvm.ViewCallback

interface LegalVC : ViewCallback {

    /**
     * A legal page: the address of the url setting, titled with the row's text.
     */
    fun openPage(@StringRes urlRes: Int, @StringRes titleRes: Int)

    fun openManageData()
}
