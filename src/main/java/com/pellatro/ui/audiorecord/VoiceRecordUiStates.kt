package com.pellatro.ui.audiorecord

import com.pellatro.model.audio.AudioResponse

/**
 * A sent voice message: the server's answer to its upload.
 */
data class VoiceRecordUiStates(val audioFileRequestData: AudioResponse)
