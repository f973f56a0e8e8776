/*
 * Shows the legal rows and forwards each tap to LegalVM, which answers through the LegalVC methods
 * here: openPage starts WebviewActivity with a url and title read from string resources, and
 * openManageData starts ManageDataActivity. The activity must be the model's viewCallback before
 * any row is tapped, which initUI sets before wiring the listeners.
 */
package com.pellatro.ui.settings.legal

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pellatro.R
import com.pellatro.databinding.ActivityLegalBinding
import com.pellatro.ui.settings.manage_data.ManageDataActivity
import com.pellatro.ui.web.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Legal information, from the settings of clients and experts: about, manage data, privacy
 * policy, terms.
 */
@AndroidEntryPoint
class LegalActivity : Hilt_LegalActivity<LegalVM>(), LegalVC {

    private val legalVM: LegalVM by viewModels()
    override fun getViewModel() = legalVM

    private lateinit var binding: ActivityLegalBinding

    /**
     * There is no layout id because initUI inflates the view binding and sets the content view
     * itself.
     */
    override fun getLayoutResId(): Int? = null

    override fun initUI(savedInstanceState: Bundle?) {
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBarColor(ContextCompat.getColor(this, R.color.shade3))
        binding.toolbar.root.setTitle(R.string.text_legal)
        binding.toolbar.root.setNavigationIcon(R.drawable.ic_back_arrow)
        binding.toolbar.root.setNavigationOnClickListener { closeScreen() }
        legalVM.viewCallback = this
        binding.clAbout.setOnClickListener { legalVM.onAboutClicked() }
        binding.clManageData.setOnClickListener { legalVM.onManageDataClicked() }
        binding.clPrivacy.setOnClickListener { legalVM.onPrivacyClicked() }
        binding.clTerms.setOnClickListener { legalVM.onTermsClicked() }
    }

    override fun openPage(urlRes: Int, titleRes: Int) {
        // The resource ids are turned into text here, so WebviewActivity receives the url and
        // title as plain strings under intent.url and intent.title.
        startActivity(
            Intent(this, WebviewActivity::class.java)
                .putExtra("intent.url", getString(urlRes))
                .putExtra("intent.title", getString(titleRes))
        )
    }

    override fun openManageData() {
        startActivity(Intent(this, ManageDataActivity::class.java))
    }
}
