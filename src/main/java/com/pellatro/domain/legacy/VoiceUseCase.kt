/*
 * Contract for sending a recorded voice file to a room, with states published through voiceFlow.
 */
package com.pellatro.domain.legacy

import com.pellatro.ui.audiorecord.VoiceRecordUiStates
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.chats.audioplayer.RecordedFile
import kotlinx.coroutines.flow.SharedFlow

interface VoiceUseCase {

    suspend fun sendVoiceRecord(audioFile: RecordedFile, roomId: Int, recordedFileLength: Int, repliedMessageId: Int?)

    val voiceFlow: SharedFlow<UiStates<VoiceRecordUiStates>>

}
