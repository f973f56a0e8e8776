/*
 * Sends clear requests through RestService on a new IO-dispatched scope, then runs the optional
 * callback. Both methods return once the coroutine is launched, so the caller never waits for the
 * request.
 */
package com.pellatro.data.repository.legacy

import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.dev.ClearDeviceRequest
import com.pellatro.model.dev.ClearMobileRequest
import com.pellatro.util.pref.SharedPrefManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeveloperRepoImpl @Inject constructor(
  private val service: RestService,
  private val prefs: SharedPrefManager
) : DeveloperRepo {

  override suspend fun clearMobile(action: Runnable?) {
    // The empty handler drops any exception, so on failure the callback is simply not run.
    CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
      val userId = prefs.getUserId()
      // A user id of zero or below, such as -1, is sent as null.
      service.clearMobile(
        ClearMobileRequest(
          if (userId > 0) userId else null,
        )
      )
      action?.run()
    }
  }

  override suspend fun clearDevice(action: Runnable?) {
    CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
      service.clearDevice(ClearDeviceRequest())
      action?.run()
    }
  }

}
