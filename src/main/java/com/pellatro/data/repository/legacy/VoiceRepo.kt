/*
 * Declares the voice-upload calls createAudioEntity and sendVoiceRecord. The latter takes an
 * AudioRequest plus the audio already packed as an OkHttp multipart part, so callers build that
 * part themselves.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.model.BaseResponse
import com.pellatro.model.audio.AudioRequest
import com.pellatro.model.audio.AudioResponse
import com.pellatro.model.audio.CreateAudioEntityRequest
import com.pellatro.model.audio.CreateAudioEntityResponse
import okhttp3.MultipartBody

interface VoiceRepo {

    suspend fun createAudioEntity(req: CreateAudioEntityRequest): BaseResponse<CreateAudioEntityResponse>
    suspend fun sendVoiceRecord(req: AudioRequest, audioPart: MultipartBody.Part): BaseResponse<AudioResponse>
}
