/*
 * Implements VoiceRepo over RestService. Entity creation is a straight forward, while the voice
 * upload splits the AudioRequest's fields into separate multipart bodies sent beside the audio
 * part.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.audio.AudioRequest
import com.pellatro.model.audio.AudioResponse
import com.pellatro.model.audio.CreateAudioEntityRequest
import com.pellatro.model.audio.CreateAudioEntityResponse
import javax.inject.Inject
import okhttp3.MultipartBody

class VoiceRepoImpl @Inject constructor(
    private val service: RestService
) : VoiceRepo {

    override suspend fun createAudioEntity(req: CreateAudioEntityRequest): BaseResponse<CreateAudioEntityResponse> {
        return service.createAudioEntity(req)
    }

    override suspend fun sendVoiceRecord(req: AudioRequest, audioPart: MultipartBody.Part): BaseResponse<AudioResponse> {
        // Only the body of each form-data part is kept, so the field name given here is dropped
        // with the part's headers; the entity id is sent as its toString text.
        val id = MultipartBody.Part.createFormData("entity_id", req.entity_id.toString()).body
        // The app's secret may be unset (Secret sets only the session's auth); it then goes empty.
        val secret = MultipartBody.Part.createFormData("secret", req.secret.orEmpty()).body
        val auth = MultipartBody.Part.createFormData("auth", req.auth).body
        // Arguments go in the order audio, entity id, secret, auth, which must match the service
        // method's parameter positions.
        return service.sendAudioMultipart(audioPart, id, secret, auth)
    }
}
