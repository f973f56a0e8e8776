package com.pellatro.ui.settings.legal

import com.pellatro.R
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The legal rows: about, privacy policy and terms open their pages, manage data its screen.
 */
@HiltViewModel
class LegalVM @Inject constructor() : BaseVM<LegalVC>() {

    fun onAboutClicked() {
        viewCallback?.openPage(R.string.legal_about_url, R.string.text_about)
    }

    fun onManageDataClicked() {
        viewCallback?.openManageData()
    }

    fun onPrivacyClicked() {
        viewCallback?.openPage(R.string.legal_privacy_url, R.string.text_privacy_policy)
    }

    fun onTermsClicked() {
        viewCallback?.openPage(R.string.legal_terms_url, R.string.text_terms)
    }
}
