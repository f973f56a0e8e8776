/*
 * Activity-result contract that opens AuthActivity with an AuthRequestData and returns the result
 * code with the bundle stored under extra_return_data.
 */
package com.pellatro.ui.auth.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class AuthResultContract : ActivityResultContract<AuthRequestData, Pair<Int, Bundle?>>() {
    override fun createIntent(context: Context, input: AuthRequestData): Intent {
        return AuthActivity.intent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Bundle?> {
        // The bundle is null when no intent comes back or the key is absent.
        return resultCode to intent?.getBundleExtra("extra_return_data")
    }
}
