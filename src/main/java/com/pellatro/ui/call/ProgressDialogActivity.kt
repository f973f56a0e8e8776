package com.pellatro.ui.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pellatro.R
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.data.network.retrofit.HttpException
import com.pellatro.data.network.retrofit.RestService
import com.pellatro.model.BaseResponse
import com.pellatro.model.CallExpertRequest
import com.pellatro.model.CallExpertResponse
import com.pellatro.ui.balance.AddFoundsActivity
import com.pellatro.ui.call.callexpert.CallExpertActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Waits with a progress dialog while a call to an advisor is requested (call-to-expert with the
 * extras EXTRA_EXPERT_ID and EXTRA_COUPON_ID), then opens the calling screen with the advisor's
 * name and avatar, or the top-up when the balance is too low (error 16). The phone screen of
 * error 18 is opened by the app's error handler (UseCaseErrorHandler); other errors are shown.
 */
@AndroidEntryPoint
class ProgressDialogActivity : Hilt_ProgressDialogActivity() {

    @Inject
    lateinit var restService: RestService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showProgress(getString(R.string.call_expert_progress), null, false)
        val extras = intent.extras ?: Bundle()
        val request = CallExpertRequest(extras.getLong(EXTRA_EXPERT_ID), extras.getInt(EXTRA_COUPON_ID))
        restService.callToExpert(request).enqueue(object : CancelableCallback<BaseResponse<CallExpertResponse>>(this) {
            override fun onResponse(response: BaseResponse<CallExpertResponse>) {
                val expert = response.result?.data?.expertData
                val coupon = if (extras.getInt(EXTRA_COUPON_ID) != 0) getString(R.string.call_expert_coupon_applied) else null
                startActivity(Intent(this@ProgressDialogActivity, CallExpertActivity::class.java)
                    .putExtra("EXTRA_NAME", expert?.name ?: extras.getString(EXTRA_EXPERT_NAME))
                    .putExtra("EXTRA_AVATAR", expert?.avatar ?: extras.getString(EXTRA_EXPERT_AVATAR))
                    .putExtra("EXTRA_COUPON_TEXT", coupon))
                finish()
            }

            override fun onError(throwable: Throwable) {
                when ((throwable as? HttpException)?.errorResponse?.errorCode) {
                    BALANCE_ERROR_CODE -> startActivity(AddFoundsActivity.newIntent(this@ProgressDialogActivity,
                        extras.getLong(EXTRA_EXPERT_ID), intent.getStringExtra(EXTRA_CLICK_SOURCE), null))
                    PHONE_ERROR_CODE -> Unit
                    else -> if (throwable.message != "ERROR_MESSAGE_SHOWN") {
                        Toast.makeText(this@ProgressDialogActivity, throwable.message ?: getString(R.string.error_unknown),
                            Toast.LENGTH_SHORT).show()
                    }
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        CancelableCallback.cancel(this)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_EXPERT_ID = "EXTRA_EXPERT_ID"
        private const val EXTRA_EXPERT_NAME = "EXTRA_EXPERT_NAME"
        private const val EXTRA_EXPERT_AVATAR = "EXTRA_EXPERT_AVATAR"
        private const val EXTRA_COUPON_ID = "EXTRA_COUPON_ID"
        private const val EXTRA_CLICK_SOURCE = "extras.add.balance.EXTRA_CLICK_SOURCE"
        private const val BALANCE_ERROR_CODE = 16
        private const val PHONE_ERROR_CODE = 18

        /** The call extras of the callers' bundle (the advisor, the chat type, its fee, the coupon). */
        @JvmStatic
        fun start(context: Context, extras: Bundle) {
            context.startActivity(Intent(context, ProgressDialogActivity::class.java).putExtras(extras))
        }

        /** As above, from a screen (tracked by the caller) and a click source the top-up is given. */
        @JvmStatic
        fun start(context: Context, screen: String, source: String?, extras: Bundle) {
            context.startActivity(Intent(context, ProgressDialogActivity::class.java).putExtras(extras)
                .putExtra(EXTRA_CLICK_SOURCE, source))
        }
    }
}
