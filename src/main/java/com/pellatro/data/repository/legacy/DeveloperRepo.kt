/*
 * Declares two clearing calls taking an optional callback, null by default.
 */
package com.pellatro.data.repository.legacy

interface DeveloperRepo {
  suspend fun clearMobile(action: Runnable? = null)
  suspend fun clearDevice(action: Runnable? = null)
}
