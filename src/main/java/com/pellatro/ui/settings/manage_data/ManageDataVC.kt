package com.pellatro.ui.settings.manage_data

import com.pellatro.ui.base.legacy.mvvm.ViewCallback

interface ManageDataVC : ViewCallback {

    /**
     * Asks before the account is deleted; a yes calls ManageDataVM.deleteAccount.
     */
    fun showDeleteAccountConfirmation()

    fun showError(message: String?)
}
