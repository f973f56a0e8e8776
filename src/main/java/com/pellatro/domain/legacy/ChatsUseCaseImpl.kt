/*
 * Fetches chat history and suggested advisors, and hides chats, through the repositories,
 * publishing each call's progress on its own shared flow. Each method emits Loading, then either
 * Success or Error. A response with a false status goes to the error handler and becomes an Error
 * carrying its error message. Any thrown exception becomes an Error holding that exception. The
 * flows have no replay or buffer, so only collectors already subscribed see a state, and each emit
 * suspends until they have taken it.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.repository.legacy.AdvisorsRepo
import com.pellatro.data.repository.legacy.ChatsRepo
import com.pellatro.model.BaseResponse
import com.pellatro.model.Secret
import com.pellatro.model.history.HideChatRequest
import com.pellatro.model.history.HistoryItem
import com.pellatro.model.history.HistoryRequest
import com.pellatro.socket.model.Expert
import com.pellatro.ui.base.UiStates

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

class ChatsUseCaseImpl @Inject constructor(
    private val chatsRepo: ChatsRepo,
    private val advisorsRepo: AdvisorsRepo,
    private val useCaseErrorHandler: UseCaseErrorHandler
): ChatsUseCase {

    /**
     * With no replay, a screen that starts collecting after getChats has emitted misses those
     * states.
     */
    override val chatsFlow: MutableSharedFlow<UiStates<BaseResponse<List<HistoryItem>>>> =
        MutableSharedFlow()
    override val chatsHalfAdvisorsFlow: MutableSharedFlow<UiStates<BaseResponse<List<Expert>>>> =
        MutableSharedFlow()
    override val hideChatFlow: MutableSharedFlow<UiStates<BaseResponse<Int>>> = MutableSharedFlow()

    override suspend fun getChats(request: HistoryRequest) {
        chatsFlow.emit(UiStates.Loading)

        try {
            val response = chatsRepo.getChats(request)

            if (response.status) {
                chatsFlow.emit(UiStates.Success(response))
            } else {
                // The handler sees the failed response before the Error state reaches collectors.
                useCaseErrorHandler.handleError(response)
                chatsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Catches failures thrown by the repository call and hands collectors the exception
            // itself rather than a message.
            chatsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun getSuggestedAdvisors(request: Secret) {
        chatsHalfAdvisorsFlow.emit(UiStates.Loading)

        try {
            val response = advisorsRepo.getSuggestedAdvisors(request)

            if (response.status) {
                chatsHalfAdvisorsFlow.emit(UiStates.Success(response))
            } else {
                useCaseErrorHandler.handleError(response)
                chatsHalfAdvisorsFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            chatsHalfAdvisorsFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

    override suspend fun hideChat(request: HideChatRequest) {
        hideChatFlow.emit(UiStates.Loading)

        try {
            val response = chatsRepo.hideChat(request)

            if (response.status) {
                // Success carries the chat id from the request, not the server's response, so
                // collectors learn which chat was hidden.
                val chatDeleted = BaseResponse<Int>().apply { result = request.chatId }
                hideChatFlow.emit(UiStates.Success(chatDeleted))
            } else {
                useCaseErrorHandler.handleError(response)
                hideChatFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            hideChatFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }
}
