/*
 * Declares the chat history operations: fetching chats, fetching suggested advisors and hiding a
 * chat. Each is paired with a flow of UI states.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.Secret
import com.pellatro.model.history.HideChatRequest
import com.pellatro.model.history.HistoryItem
import com.pellatro.model.history.HistoryRequest
import com.pellatro.socket.model.Expert
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface ChatsUseCase {

    /**
     * These flows wrap the whole BaseResponse rather than just its result, so collectors see the
     * response fields themselves.
     */
    val chatsFlow: SharedFlow<UiStates<BaseResponse<List<HistoryItem>>>>

    val chatsHalfAdvisorsFlow: SharedFlow<UiStates<BaseResponse<List<Expert>>>>

    val hideChatFlow: SharedFlow<UiStates<BaseResponse<Int>>>

    suspend fun getChats(request: HistoryRequest)

    suspend fun getSuggestedAdvisors(request: Secret)

    suspend fun hideChat(request: HideChatRequest)

}
