/*
 * Asks a listener for more items when a RecyclerView with a LinearLayoutManager is scrolled to its
 * end, or when a drawn list cannot scroll down. The owner calls subscribe and unsubscribe to
 * attach and detach the scroll listener, and sets the listener and paginationChunkCount. It must
 * call setLoading(true) while a load runs and setLastPage(true) once nothing is left. While
 * loading stays false, each scroll event at the end calls loadMore again.
 */
package com.pellatro.ui.base.legacy.lists.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationHelper(
    private val recyclerView: RecyclerView,
    private val itemsCountMayNotBeReal: Boolean = false
) {
    private var loading = false
    private var lastPage = false
    /**
     * A total item count below this value blocks scroll-triggered loads unless
     * itemsCountMayNotBeReal is set.
     */
    var paginationChunkCount: Int = 0
    private var loadMoreListener: ILoadMoreListener? = null

    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A zero dx and dy means no actual scroll movement, so no load is requested.
            if (!lastPage && !loading && (dx != 0 || dy != 0)) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                if (manager != null) {
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    val firstVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // With 5 attached children, first visible position 15 and 20 items, 5 + 15 >=
                    // 20 triggers a load. A first position of -1 means nothing is visible.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0
                        && (itemsCountMayNotBeReal || totalItemCount >= paginationChunkCount)
                    ) {
                        loadMoreListener?.loadMore()
                    }
                }
            }
        }
    }

    private val hasScrollableContentAtTop: Boolean
        get() {
            // True only while the list can still scroll down and the view's own scrollY is 0.
            return recyclerView.canScrollVertically(1) && recyclerView.scrollY == 0
        }

    fun onListDrawn() {
        // A list that cannot scroll down gets no scroll events, so this call after drawing is the
        // only way it asks for more.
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
