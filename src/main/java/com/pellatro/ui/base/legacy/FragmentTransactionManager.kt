package com.pellatro.ui.base.legacy

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts a fragment into a container of the screen, in place of the one shown there.
 */
object FragmentTransactionManager {

    fun displayFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        @IdRes containerId: Int,
        addToBackStack: Boolean
    ) {
        val transaction = fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }
}
