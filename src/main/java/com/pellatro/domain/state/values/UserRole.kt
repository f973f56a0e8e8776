/*
 * Maps each role to a fixed integer code and back, with a SparseArray lookup filled once when the
 * companion object loads.
 */
package com.pellatro.domain.state.values

import android.util.SparseArray

enum class UserRole(private val code: Int) {
    GUEST(1),
    CLIENT(2),
    EXPERT(3),
    ANONYMOUS(4);

    fun value(): Int {
        return code
    }

    companion object {
        private val rolesByValue: SparseArray<UserRole> = SparseArray()

        /**
         * The codes are distinct, so each put adds its own entry and none overwrites another.
         */
        init {
            entries.forEach {
                rolesByValue.put(it.code, it)
            }
        }

        // Unknown values fall back to CLIENT
        @JvmStatic
        fun getByValue(value: Int): UserRole =
                if (rolesByValue[value] != null) rolesByValue[value] else CLIENT
    }
}
