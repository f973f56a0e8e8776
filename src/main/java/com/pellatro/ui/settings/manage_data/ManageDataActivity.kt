/*
 * Shows the manage data screen and sends the delete-account tap to ManageDataVM, which first asks
 * for confirmation through showDeleteAccountConfirmation and runs the deletion only after a yes. A
 * failed deletion comes back through showError and is shown as a dialog.
 */
package com.pellatro.ui.settings.manage_data

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pellatro.R
import com.pellatro.databinding.ActivityManageDataBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's data (from LegalActivity): deleting the account.
 */
@AndroidEntryPoint
class ManageDataActivity : Hilt_ManageDataActivity<ManageDataVM>(), ManageDataVC {

    private val manageDataVM: ManageDataVM by viewModels()
    override fun getViewModel() = manageDataVM

    private lateinit var binding: ActivityManageDataBinding

    /**
     * There is no layout id because the content view is set from the view binding in initUI.
     */
    override fun getLayoutResId(): Int? = null

    override fun initUI(savedInstanceState: Bundle?) {
        binding = ActivityManageDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBarColor(ContextCompat.getColor(this, R.color.shade3))
        binding.toolbar.root.setTitle(R.string.text_manage_data)
        binding.toolbar.root.setNavigationIcon(R.drawable.ic_back_arrow)
        binding.toolbar.root.setNavigationOnClickListener { closeScreen() }
        // Set before the listener so the model's callbacks reach this screen.
        manageDataVM.viewCallback = this
        binding.clDeleteAccount.setOnClickListener { manageDataVM.onDeleteAccountClicked() }
    }

    override fun showDeleteAccountConfirmation() {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle(R.string.text_delete_account)
            .setMessage(R.string.text_delete_account_message)
            .setPositiveButton(R.string.text_delete) { _, _ -> manageDataVM.deleteAccount() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showError(message: String?) {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle(R.string.error_dialog_title)
            .setMessage(message ?: getString(R.string.error_unknown))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
