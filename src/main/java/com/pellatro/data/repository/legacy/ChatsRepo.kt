/*
 * Declares suspend calls that load chat history items for a HistoryRequest and hide one chat, both
 * returning the server's BaseResponse.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.history.HideChatRequest
import com.pellatro.model.history.HistoryItem
import com.pellatro.model.history.HistoryRequest

interface ChatsRepo {
  suspend fun getChats(historyRequest: HistoryRequest): BaseResponse<List<HistoryItem>>

  suspend fun hideChat(request: HideChatRequest): BaseResponse<EmptyResponse>
}
