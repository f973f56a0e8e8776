/*
 * Launches FullScreenActivity with the input Bundle as its extras and maps the result to three
 * outcomes. RESULT_OK with the cancel-mandatory-sign-in action returns the result intent itself.
 * Any other RESULT_OK gives a plain Any() marker, and any other code, such as RESULT_CANCELED,
 * gives null.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class FullScreenActivityContract : ActivityResultContract<Bundle, Any?>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        return Intent(
            context,
            FullScreenActivity::class.java
        ).also { intent -> intent.putExtras(input) }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (resultCode) {
            RESULT_OK -> {
                when (intent?.action) {
                    "com.pellatro.action.ACTION_CANCEL_DUE_TO_CLOSE_MANDATORY_SIGN_IN" -> intent
                    else -> {
                        Any()
                    }
                }
            }

            else -> {
                null
            }
        }
    }
}
