/*
 * Uploads a recorded voice message in two network steps and reports progress as UI states on a
 * shared flow. A caller runs sendVoiceRecord, which emits Loading and asks the repository to
 * create an audio entity for the room. It then passes the returned entity id to uploadAudioFile,
 * which posts the file as a multipart part. Every outcome ends in one Success or Error emission
 * through emitSuccess or emitError.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.repository.legacy.VoiceRepo
import com.pellatro.model.BaseResponse
import com.pellatro.model.audio.AudioRequest
import com.pellatro.model.audio.AudioResponse
import com.pellatro.model.audio.CreateAudioEntityRequest
import com.pellatro.ui.audiorecord.VoiceRecordUiStates
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.chats.audioplayer.RecordedFile
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class VoiceUseCaseImpl @Inject constructor(private val repo: VoiceRepo) : VoiceUseCase {
    /**
     * With no replay or buffer, an emission made while nobody collects is lost, and emit suspends
     * until active collectors take the value.
     */
    private val voiceStateFlow = MutableSharedFlow<UiStates<VoiceRecordUiStates>>()
    override val voiceFlow: SharedFlow<UiStates<VoiceRecordUiStates>> = voiceStateFlow


    override suspend fun sendVoiceRecord(
        audioFile: RecordedFile,
        roomId: Int,
        recordedFileLength: Int,
        repliedMessageId: Int?
    ) {
        // Loading goes out before the file check, so a missing file yields Loading followed by
        // Error.
        voiceStateFlow.emit(UiStates.Loading)
        val requestPayload = CreateAudioEntityRequest(
            roomId = roomId,
            recordedFileLength = recordedFileLength,
            repliedMessageId = repliedMessageId
        )
        val sendingFile = audioFile.file
        if (sendingFile == null) {
            emitError(Throwable("The sending audio-file is NULL!"))
            return
        }
        try {
            // The upload step needs the entity id from this call, so the two calls must run in
            // this order.
            val response = repo.createAudioEntity(requestPayload)
            val entityId = response.result?.entityId
            if (entityId == null) {
                emitError(Throwable(response.errorMsg ?: "Error on the Create audio request"))
                return
            }
            // uploadAudioFile catches its own exceptions, so this outer catch mainly sees failures
            // from the create call.
            uploadAudioFile(entityId, sendingFile)
        } catch (e: Exception) {
            emitError(e)
        }
    }

    private suspend fun uploadAudioFile(entityId: Int, audioFile: File) {
        val request = AudioRequest(entityId)
        val file = audioFile
        val requestBody: RequestBody =
            file.asRequestBody("audio/mpeg".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("audio_file", file.name, requestBody)
        try {
            val response: BaseResponse<AudioResponse> = repo.sendVoiceRecord(request, part)

            // A failed status with a non-zero error code is a server-side upload error
            if (!response.status && response.errorCode != 0) {
                emitError(Throwable(response.errorMsg))
                return
            }
            // A false status with an error code of 0 passes the check above and is judged only by
            // whether a result is present.
            val result = response.result
            if (result == null) {
                emitError(Throwable(response.errorMsg ?: "NULL in the sendVoiceRecord result"))
                return
            }
            emitSuccess(result)

        } catch (e: Exception) {
            // Only the message is kept, so the stack trace that emitError prints belongs to this
            // new Throwable.
            emitError(Throwable("Error on the sendVoiceRecord: ${e.message}"))
        }
    }

    private suspend fun emitSuccess(response: AudioResponse) {
        val data = VoiceRecordUiStates(
            audioFileRequestData = response
        )
        voiceStateFlow.emit(UiStates.Success(data))
    }

    private suspend fun emitError(throwable: Throwable) {
        voiceStateFlow.emit(UiStates.Error(throwable))
        throwable.printStackTrace()
    }

}
