/*
 * Gives auth screens a shared base that turns Facebook and Google sign-ins into calls on the
 * screen's view model and reacts to that view model's outcome events. A subclass supplies
 * viewModel, then calls setupFacebook with its button or start to open the Google account picker.
 * SDK results go to onFacebookSignIn or onSocialSignIn. subscribeFlows, started from
 * onViewCreated, sends successEvent to the activity-scoped AuthVM and shows errorEvent messages in
 * an alert dialog. One CallbackManager is shared by setupFacebook's registration and
 * onActivityResult, which feeds login results into it.
 */
package com.pellatro.ui.auth.common

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.pellatro.R
import com.pellatro.domain.cases.auth.SocialSignInCase
import com.pellatro.logging.CLog
import com.pellatro.ui.auth.activity.AuthVM
import com.pellatro.ui.base.binding.BindingFragment
import com.pellatro.ui.util.locale.LocaleStrings
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class AuthFragment<VB : ViewBinding>: BindingFragment<VB>() {

    /**
     * Injected before use, and read by showError for the dialog title.
     */
    @Inject
    lateinit var locale: LocaleStrings

    protected abstract val viewModel: AuthFragmentVM

    /**
     * Scoped to the host activity, so onAuthSuccess reaches state shared across auth fragments
     * rather than this fragment's own.
     */
    private val activityVMLazy : AuthVM by activityViewModels()
    /**
     * One manager per fragment instance, because the same object must receive both
     * registerCallback and onActivityResult or the Facebook callback never fires.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private val googleClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    protected val callback: CallbackManager get() = callbackManager
    protected val activityVM get() = activityVMLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscribeFlows()
    }

    private fun subscribeFlows() {
        // Each collector is cancelled when the view drops below STARTED and restarts when it
        // returns, so dialogs and activity callbacks are only triggered while the screen is
        // visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.successEvent.collect {
                    activityVM.onAuthSuccess()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorEvent.collect(::showError)
            }
        }
    }

    /**
     * The Facebook login result arrives as an activity result, and handing it to callbackManager
     * lets it dispatch to the callback registered in setupFacebook.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected fun setupFacebook(btnFacebook: LoginButton){
        // Ties the login flow to this fragment so its result is delivered to this fragment's
        // onActivityResult.
        btnFacebook.fragment = this
        btnFacebook.setPermissions(listOf(
                "public_profile", "email"))
        // Only logs the tap, tagged with class name and identity hash to tell instances apart.
        btnFacebook.setOnClickListener {
            CLog.i("UserAction", "${javaClass.simpleName}@${Integer.toHexString(hashCode())} CLICK facebook")
        }
        btnFacebook.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val userId = result.accessToken.userId
                val token =  result.accessToken.token
                viewModel.onFacebookSignIn(userId, token)
            }

            override fun onCancel() {
                val fragment = this@AuthFragment
                CLog.i("UserAction", "${fragment.javaClass.simpleName}@${Integer.toHexString(fragment.hashCode())} CANCEL facebook")
            }

            override fun onError(error: FacebookException) {
                CLog.e("Exception", error)
            }
        })
    }

    private fun dismissDialog(di: DialogInterface, i: Int){
        di.cancel()
    }
    /**
     * When the fragment is detached, context is null and the message is dropped without a dialog.
     */
    protected fun showError(message: String){
        val context = context ?: return
        val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
        builder.setTitle(locale.get(R.string.error_dialog_title))
        builder.setMessage(message)
                .setNegativeButton(R.string.ok) { di: DialogInterface, i: Int ->
                    dismissDialog(
                        di,
                        i
                    )
                }
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * setFilterByAuthorizedAccounts(false) lists every Google account on the device, not only
     * accounts already used with this app. The server client id sets who the returned ID token is
     * issued for.
     */
    protected fun start() {
        val context = requireContext()
        val credentialManager = CredentialManager.create(context)

        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(googleClientId)
            .build()
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // Runs in the fragment's scope rather than the view's, and suspends while the picker is
        // shown. Any exception, user cancellation included, ends in the catch with no dialog.
        lifecycleScope.launch {
            try {
                val result = credentialManager.getCredential(
                    context = requireContext(),
                    request = request
                )
                handleCredentialResponse(result)
            } catch (e: Exception) {
                // Sign-in failures are ignored
            }
        }
    }

    /**
     * Only a CustomCredential of the Google ID token type is acted on; any other credential
     * returns without effect. A bundle that fails parsing is dropped, otherwise the account id and
     * raw token go to the view model tagged GOOGLE.
     */
    fun handleCredentialResponse(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential
                        .createFrom(credential.data)
                    val id = googleIdTokenCredential.id
                    val idToken = googleIdTokenCredential.idToken
                    viewModel.onSocialSignIn(SocialSignInCase.GOOGLE, id, idToken)
                } catch (e: Exception) {
                    // Invalid token data is ignored
                }
            }
        }
    }
}
