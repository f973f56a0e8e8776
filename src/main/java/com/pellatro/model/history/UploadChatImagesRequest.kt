package com.pellatro.model.history

import android.net.Uri

/**
 * A picture to upload into a chat: the local image, the message id and the chat partner.
 */
data class UploadChatImagesRequest(
    val imageUri: Uri,
    val mid: String,
    val opponentId: Long
)
