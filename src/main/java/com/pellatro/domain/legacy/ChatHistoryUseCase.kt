/*
 * Declares the contract for uploading a chat image and observing the resulting ChatPicture list as
 * UI states.
 */
package com.pellatro.domain.legacy

import com.pellatro.model.history.ChatPicture
import com.pellatro.model.history.UploadChatImagesRequest
import com.pellatro.ui.base.UiStates
import kotlinx.coroutines.flow.SharedFlow

interface ChatHistoryUseCase {

    val uploadedImagesFlow: SharedFlow<UiStates<List<ChatPicture>>>

    suspend fun uploadImages(request: UploadChatImagesRequest)

}
