/*
 * Three helpers used inside flow builders to check a BaseResponse's status. On success they emit
 * true, the whole response, or only its result. On failure they call throwError instead of
 * emitting.
 */
package com.pellatro.data.repository

import com.pellatro.data.network.error.throwError
import com.pellatro.model.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<Boolean>.onCompletableResponse(response: BaseResponse<T>) {
    if (response.status) emit(true) else response.throwError()
}

suspend fun <T> FlowCollector<BaseResponse<T>>.onBaseResponse(response: BaseResponse<T>) {
    if (response.status) emit(response) else response.throwError()
}

suspend fun <T> FlowCollector<T>.onResponse(response: BaseResponse<T>) {
    if (response.status) emit(response.result) else response.throwError()
}
