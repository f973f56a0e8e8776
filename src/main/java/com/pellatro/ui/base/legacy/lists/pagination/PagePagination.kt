/*
 * Holds a paging position; nextPage counts from the last successfully loaded page, not from page.
 */
package com.pellatro.ui.base.legacy.lists.pagination

open class PagePagination(
    open var page: Int,
    open val perPage: Int,
    open var lastSuccessPage: Int
) {
    /**
     * With lastSuccessPage 3, this returns 4 whatever page holds.
     */
    fun nextPage() = lastSuccessPage + 1
}
