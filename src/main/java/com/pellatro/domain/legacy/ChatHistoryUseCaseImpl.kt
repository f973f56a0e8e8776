/*
 * Uploads one chat image and reports progress on uploadedImagesFlow. It emits Loading, checks the
 * image locally, and builds a multipart request with credentials and the message id. It then
 * publishes the server result, or any failure, as a later Success or Error emission.
 */
package com.pellatro.domain.legacy

import android.app.Application
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.Secret
import com.pellatro.model.history.ChatPicture
import com.pellatro.model.history.UploadChatImagesRequest
import com.pellatro.ui.base.UiStates
import com.pellatro.util.ImageUtils
import com.pellatro.util.RetrofitUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.RequestBody

class ChatHistoryUseCaseImpl @Inject constructor(
    private val application: Application,
    private val restService: RestService,
    private val errorHandler: UseCaseErrorHandler,
) : ChatHistoryUseCase {

    override val uploadedImagesFlow: MutableSharedFlow<UiStates<List<ChatPicture>>> = MutableSharedFlow()

    override suspend fun uploadImages(request: UploadChatImagesRequest) {
        uploadedImagesFlow.emit(UiStates.Loading)
        try {
            val imageStatus = ImageUtils.checkImage(application.applicationContext, request.imageUri)
            // Any status other than VALID_IMAGE stops here with an Error carrying the
            // INVALID_IMAGE message, and no request is sent.
            if (imageStatus != ImageUtils.ImageStatus.VALID_IMAGE) {
                val imageErrorMessage =
                    ImageUtils.getImageErrorMessage(application.applicationContext, ImageUtils.ImageStatus.INVALID_IMAGE)
                uploadedImagesFlow.emit(UiStates.Error(Throwable(imageErrorMessage)))
                return
            }
            // A new Secret is built on each call, and its auth and secret values go into the text
            // parts beside mid.
            val secret = Secret()
            val parts: MutableMap<String?, RequestBody?> = HashMap()
            parts["auth"] = RetrofitUtil.toRequestBody(secret.auth)
            parts["secret"] = RetrofitUtil.toRequestBody(secret.secret)
            parts["mid"] = RetrofitUtil.toRequestBody(request.mid)

            val oponentId = request.opponentId
            // The file part is sent under the field name files, alongside the text parts map.
            val file = RetrofitUtil.prepareFilePart(application.applicationContext, "files", request.imageUri)
            val response = restService.uploadImage(oponentId, parts, file)
            if (response.status) {
                uploadedImagesFlow.emit(UiStates.Success(response.result))
            } else {
                errorHandler.handleError(response)
                uploadedImagesFlow.emit(UiStates.Error(Throwable(response.errorMsg)))
            }
        } catch (e: Exception) {
            // Failures thrown while reading the image or during the request end up here as an
            // Error state.
            uploadedImagesFlow.emit(UiStates.Error(e))
            e.printStackTrace()
        }
    }

}
