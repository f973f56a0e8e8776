/*
 * Wraps each OkHttp call so that any IOException comes back as an UnknownHostException, and when
 * NetworkUtil reports no connection it first sends a broadcast marking the network as lost.
 */
package com.pellatro.data.network.retrofit.interceptors

import android.content.Context
import android.content.Intent
import com.pellatro.util.NetworkUtil
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

    @Throws(UnknownHostException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        return try {
            chain.proceed(builder.build())
        } catch (e: IOException) {
            if (!NetworkUtil.isNetworkConnected(context)) {
                notifyDisconnected()
            }
            // Every IO failure is rethrown as this one type, even when the device is still online.
            throw UnknownHostException("")
        }
    }

    private fun notifyDisconnected() {
        val intent = Intent("ACTION_LOCAL_NETWORK_STATE")
            .putExtra("extra_connected", false)
        context.sendBroadcast(intent)
    }
}
