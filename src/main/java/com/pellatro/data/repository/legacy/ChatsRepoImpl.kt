/*
 * Implements ChatsRepo by passing each request unchanged to RestService's entities and
 * entitiesHideChat calls; results and exceptions reach the caller untouched.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.history.HideChatRequest
import com.pellatro.model.history.HistoryItem
import com.pellatro.model.history.HistoryRequest
import javax.inject.Inject

/**
 * Stateless apart from the injected service.
 */
class ChatsRepoImpl @Inject constructor(private val service: RestService) : ChatsRepo {
  override suspend fun getChats(historyRequest: HistoryRequest): BaseResponse<List<HistoryItem>> {
    return service.entities(historyRequest)
  }

  override suspend fun hideChat(request: HideChatRequest): BaseResponse<EmptyResponse> {
    return service.entitiesHideChat(request)
  }
}
