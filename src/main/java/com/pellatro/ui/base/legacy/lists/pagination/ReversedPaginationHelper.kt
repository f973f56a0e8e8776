/*
 * Works like the forward pagination helper, but scroll-triggered loads fire when the first item
 * becomes visible, for lists that grow at the top. The same ownership of the loading and last-page
 * flags holds: the owner must mark a load as running and mark the last page. Otherwise every
 * scroll at the top requests again. subscribe and unsubscribe attach and detach the scroll
 * listener, and onListDrawn covers lists too short to scroll.
 */
package com.pellatro.ui.base.legacy.lists.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ReversedPaginationHelper(
    private val recyclerView: RecyclerView,
    private val itemsCountMayNotBeReal: Boolean = false
) {
    private var loading = false
    private var lastPage = false
    var paginationChunkCount: Int = 0
    private var loadMoreListener: ILoadMoreListener? = null

    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Ignores zero-distance scroll callbacks and skips all work once the last page is
            // marked or a load is running.
            if (!lastPage && !loading && (dx != 0 || dy != 0)) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    // The attached child count is read but not used in the check below.
                    val firstVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Loads more once the list is scrolled up to its first item
                    if (firstVisibleItem == 0
                        && (itemsCountMayNotBeReal || totalItemCount >= paginationChunkCount)
                    ) {
                        // With paginationChunkCount 20 and 12 items, no load fires here unless
                        // itemsCountMayNotBeReal is true.
                        loadMoreListener?.loadMore()
                    }
                }
            }
        }
    }

    private val hasScrollableContentAtTop: Boolean
        get() {
            // Checks only the downward direction, the same test as the forward helper.
            return recyclerView.canScrollVertically(1) && recyclerView.scrollY == 0
        }

    /**
     * Requests a load after drawing when the list cannot scroll down, since no scroll event would
     * fire.
     */
    fun onListDrawn() {
        if (!hasScrollableContentAtTop && !loading && !lastPage) {
            loadMoreListener?.loadMore()
        }
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    fun setLoadMoreListener(loadMoreListener: ILoadMoreListener) {
        this.loadMoreListener = loadMoreListener
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun subscribe() {
        recyclerView.addOnScrollListener(paginationScrollListener)
    }

    fun unsubscribe() {
        recyclerView.removeOnScrollListener(paginationScrollListener)
    }

    interface ILoadMoreListener {
        fun loadMore()
    }
}
