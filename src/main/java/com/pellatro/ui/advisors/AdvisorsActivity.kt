/*
 * Hosts the advisors list either for one category or for the newest advisors, choosing the mode
 * from the intent extras that start and showNew set. onCreate sets the title and, on first
 * creation only, places AdvisorsFilterFragment with the category id (or null) and the new-advisors
 * flag. After recreation, the fragment manager restores the existing fragment instead of adding a
 * second one.
 */
package com.pellatro.ui.advisors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pellatro.R
import com.pellatro.databinding.ActivityAdvisorsBinding
import com.pellatro.socket.model.Category
import com.pellatro.ui.readings.filter.AdvisorsFilterFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The advisors list of one category, or of the newest advisors, with its filters
 * ([AdvisorsFilterFragment]).
 */
@AndroidEntryPoint
class AdvisorsActivity : Hilt_AdvisorsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdvisorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val newAdvisors = intent.getBooleanExtra(EXTRA_NEW, false)
        // New-advisors mode takes a string resource. Category mode uses the passed name, which is
        // null if the extra is absent.
        title = if (newAdvisors) getString(R.string.new_advisors) else intent.getStringExtra(EXTRA_CATEGORY_NAME)
        if (savedInstanceState == null) {
            // hasExtra tells no category apart from id 0: showNew sends no id, so the fragment
            // gets null rather than 0.
            val categoryId = if (intent.hasExtra(EXTRA_CATEGORY_ID)) intent.getIntExtra(EXTRA_CATEGORY_ID, 0) else null
            supportFragmentManager.beginTransaction()
                .replace(R.id.holder_fragment, AdvisorsFilterFragment.newInstance(categoryId, newAdvisors))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_CATEGORY_ID = "extras.category.id"
        private const val EXTRA_CATEGORY_NAME = "extras.category.name"
        private const val EXTRA_NEW = "extras.new.advisors"

        /** The advisors of the category. */
        @JvmStatic
        fun start(context: Context, category: Category) {
            // Sends only the id and name, so the new-advisors flag reads as false and category
            // mode is used.
            context.startActivity(Intent(context, AdvisorsActivity::class.java)
                .putExtra(EXTRA_CATEGORY_ID, category.id)
                .putExtra(EXTRA_CATEGORY_NAME, category.name))
        }

        /** The newest advisors first. */
        @JvmStatic
        fun showNew(context: Context) {
            // Sends no category extras, so the title comes from the string resource and the
            // category id is null.
            context.startActivity(Intent(context, AdvisorsActivity::class.java).putExtra(EXTRA_NEW, true))
        }
    }
}
