package com.pellatro.util

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Multipart pieces for Retrofit uploads.
 */
object RetrofitUtil {

    /**
     * A plain-text part; null is sent as an empty text.
     */
    @JvmStatic
    fun toRequestBody(value: String?): RequestBody =
        (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * The content at uri as a file part named partName, with its content type and file name.
     */
    @JvmStatic
    fun prepareFilePart(context: Context, partName: String, uri: Uri): MultipartBody.Part {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot read $uri")
        val type = resolver.getType(uri) ?: "image/*"
        val fileName = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        return MultipartBody.Part.createFormData(partName, fileName, bytes.toRequestBody(type.toMediaTypeOrNull()))
    }
}
