/*
 * Lists the pagination load states. ItemsChunk carries another state as previousState, so one
 * chunk event keeps the prior state with it.
 */
package com.pellatro.ui.base.legacy.lists.pagination

sealed class PaginationLoadState {
    object Loading : PaginationLoadState()
    object ForceLoading : PaginationLoadState()
    object HasMore : PaginationLoadState()
    object NoMore : PaginationLoadState()
    object Available : PaginationLoadState()
    class ItemsChunk(val previousState: PaginationLoadState) : PaginationLoadState()
}
