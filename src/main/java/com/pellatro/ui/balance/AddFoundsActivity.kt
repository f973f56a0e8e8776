package com.pellatro.ui.balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.pellatro.databinding.ActivityBalanceBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The top-up screen outside the main tabs (pushes, deep links, low balance): it hosts the same
 * BalanceFragment, given the advisor, click source and title it was opened with.
 */
@AndroidEntryPoint
class AddFoundsActivity : Hilt_AddFoundsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra(BalanceFragment.EXTRA_TITLE)?.let { title = it }
        if (savedInstanceState == null) {
            val args = bundleOf(
                BalanceFragment.EXTRA_SCREEN to "add_funds",
                BalanceFragment.EXTRA_CLICK_SOURCE to intent.getStringExtra(BalanceFragment.EXTRA_CLICK_SOURCE),
                BalanceFragment.EXTRA_EXPERT_ID to intent.getLongExtra(BalanceFragment.EXTRA_EXPERT_ID, 0L)
            )
            supportFragmentManager.beginTransaction()
                .replace(binding.holderFragment.id, BalanceFragment.newInstance(args))
                .commit()
        }
    }

    companion object {

        /** From a push about an advisor: the packages offered for that advisor. */
        fun newIntent(context: Context, expertId: Long?, clickSource: String?, title: String?): Intent =
            Intent(context, AddFoundsActivity::class.java)
                .putExtra(BalanceFragment.EXTRA_EXPERT_ID, expertId ?: 0L)
                .putExtra(BalanceFragment.EXTRA_CLICK_SOURCE, clickSource)
                .putExtra(BalanceFragment.EXTRA_TITLE, title)

        /** From a deep link with a title. */
        fun newIntent(context: Context, title: String?, expertId: Long?, clickSource: String?): Intent =
            newIntent(context, expertId, clickSource, title)
    }
}
