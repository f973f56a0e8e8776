/*
 * Runs an authentication flow in one activity that hosts a navigation graph and reports an OK or
 * cancelled result to its caller. The caller builds the launch intent with the companion helper,
 * which stores an AuthRequestData under "extra_data". onCreate reads it before any setup, because
 * navigation and result reporting both need it. AuthVM drives navigation and final results through
 * streams collected while the activity is started.
 */
package com.pellatro.ui.auth.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pellatro.R
import com.pellatro.logging.CLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    companion object {
        const val EXTRA_RETURN_DATA = "extra_return_data"

        /**
         * This key must match the one read in onCreate.
         */
        fun intent(context: Context, data: AuthRequestData) = Intent(context, AuthActivity::class.java).apply { putExtra("extra_data", data) }
    }

    private val viewModel: AuthVM by viewModels()

    private lateinit var navHostFragment: NavHostFragment
    internal lateinit var navController: NavController

    private lateinit var requestData: AuthRequestData

    private fun setupBackCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val backStackCount = navHostFragment.childFragmentManager.backStackEntryCount
                val activity = this@AuthActivity
                val source = activity.javaClass.simpleName + "@" + Integer.toHexString(activity.hashCode())
                CLog.i("UserAction", "$source CLICK back button (count: ${backStackCount})")
                // popBackStack returns false when only the start destination is left, so a back
                // press there ends the flow with RESULT_CANCELED.
                if (!navController.popBackStack()) {
                    provideResult(false)
                }
            }
        })
    }


    private fun setupNavigation() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navContainer) as NavHostFragment
        navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(R.navigation.navigation_auth)
        // Mandatory requests skip sign-in and open mandatory info with mandatoryData as its
        // argument.
        if (requestData.isMandatory) {
            navGraph.setStartDestination(R.id.fragment_mandatory_info)
            navController.setGraph(navGraph, bundleOf("extra_data" to requestData.mandatoryData))
        } else {
            navGraph.setStartDestination(R.id.fragment_sign_in)
            navController.setGraph(navGraph, null)
        }
    }

    private fun subscribe() {
        lifecycleScope.launch {
            // Collection pauses below STARTED, so navigate is not called while the activity is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect {
                    navController.navigate(it.destination, it.data, it.options)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.result.collect(::provideResult)
            }
        }
    }

    private fun provideResult(result: Boolean) {
        val resultCode = if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED
        // The caller's returnData, when present, is sent back under EXTRA_RETURN_DATA with either
        // result code.
        val intent = requestData.returnData?.let { Intent().putExtra(EXTRA_RETURN_DATA, it) }
        if (intent != null) setResult(resultCode, intent) else setResult(resultCode)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If AuthRequestData is missing, the method returns here before the layout, navigation or
        // subscriptions are set up.
        requestData = intent.getParcelableExtra<Parcelable>("extra_data") as? AuthRequestData ?: return

        setContentView(R.layout.activity_auth)
        // setupNavigation must run first, since the back callback and collectors use the fields it
        // assigns.
        setupNavigation()
        setupBackCallback()
        subscribe()
    }
}
