/*
 * Shows the sign-in form and wires up its controls. The base class builds the binding through
 * createBinding, then onViewCreated fills in localized texts and attaches listeners. Form state
 * such as the e-mail lives in SignInVM, which the layout reads through data binding. Sign-in is
 * sent through the ViewModel, sign-up through activityVM navigation, and forgot-password calls the
 * REST service directly.
 */
package com.pellatro.ui.auth.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.activity.ResponseMessageActivity
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.databinding.FragmentSignInBinding
import com.pellatro.logging.CLog
import com.pellatro.model.BaseResponse
import com.pellatro.model.ForgotPasswordRequest
import com.pellatro.model.ForgotPasswordResponse
import com.pellatro.ui.auth.activity.AuthVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign In screen.
 *
 * Responsibilities:
 *  - inflate screen layout
 *  - register user interactions
 *
 * Navigation is triggered via shared [AuthVM].
 */
@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment<FragmentSignInBinding>() {

    // =========================================================
    // ViewModels
    // =========================================================

    private val signInVm: SignInVM by viewModels() // Screen-specific ViewModel

    /**
     * Exposes the fragment-scoped SignInVM that viewModels() creates lazily, so the base class and
     * the layout share one instance across configuration changes.
     */
    override val viewModel: SignInVM get() = signInVm

    // =========================================================
    // Binding
    // =========================================================

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSignInBinding = FragmentSignInBinding.inflate(inflater, container, false).also {
        // The ViewModel goes into the layout variable, and viewLifecycleOwner ties LiveData
        // bindings to the view, so they stop when the view is destroyed even if the fragment lives
        // on.
        it.setVm(viewModel)
        it.lifecycleOwner = viewLifecycleOwner
    }

    // =========================================================
    // Actions
    // =========================================================

    private fun onGoogleClicked(view: View) {
        start()
    }

    /**
     * Labels are set in code from the locale lookup, replacing any layout text, and this runs on
     * every onViewCreated.
     */
    private fun applyLocalizedText() = with(binding) {
        tvTitle.text = locale[R.string.sign_in]
        lEmail.hint = locale[R.string.text_email]
        lPassword.hint = locale[R.string.text_password]
        btnSignIn.text = locale[R.string.sign_in]
        btnForgotPassword.text = locale[R.string.text_forgot_your_password]
        btnFacebook.text = locale[R.string.connect_with_facebook]
        labelNoAccount.text = locale[R.string.text_dont_have_an_account]
        labelSignUp.text = locale[R.string.text_sign_up]
    }

    private fun setUpListeners() = with(binding) {
        etPassword.setOnEditorActionListener { _, actionId, _ ->
            onPasswordEditorAction(actionId)
        }
        // The handlers take a View parameter so they can be passed as method references to
        // setOnClickListener.
        btnBack.setOnClickListener(::onBackClicked)
        btnSignUp.setOnClickListener(::onNoAccountClicked)
        btnForgotPassword.setOnClickListener(::onForgotPasswordClicked)
        btnGoogle.setOnClickListener(::onGoogleClicked)
        setupFacebook(btnFacebook)
    }

    /**
     * Returning true consumes Done after starting sign-in. Any other action, for example
     * IME_ACTION_NEXT, returns false and gets the default handling.
     */
    private fun onPasswordEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.onSignInClick()
            return true
        }
        return false
    }

    private fun onBackClicked(view: View) {
        // Class name plus hex hash code, for example SignInFragment@1a2b3c, tells fragment
        // instances apart in the log.
        CLog.i("UserAction", "${javaClass.simpleName}@${Integer.toHexString(hashCode())} CLICK toolbar back")
        // Going through the dispatcher lets any registered back callbacks handle the press, and
        // the safe calls make a tap while detached do nothing.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onNoAccountClicked(view: View) {
        CLog.i("UserAction", "${javaClass.simpleName}@${Integer.toHexString(hashCode())} CLICK no account")
        // Navigation to the Sign Up screen
        activityVM.navigate(R.id.navigate_sign_in_to_sign_up)
    }

    private fun onForgotPasswordClicked(view: View) {
        CLog.i("UserAction", "${javaClass.simpleName}@${Integer.toHexString(hashCode())} CLICK forgot password")
        // The server mails a reset link to the e-mail typed in and answers with a message to show.
        ZodiacApplication.get().restService
            .forgotPassword(ForgotPasswordRequest(viewModel.email.value))
            .enqueue(object : CancelableCallback<BaseResponse<ForgotPasswordResponse>>() {
                override fun onResponse(response: BaseResponse<ForgotPasswordResponse>) {
                    // The answer may arrive after the fragment is detached, and with no context it
                    // is dropped instead of starting an activity.
                    val context = context ?: return
                    startActivity(ResponseMessageActivity.getStartIntent(context, response.message, false))
                }

                override fun onError(throwable: Throwable) {
                    // A throwable with a null message falls back to the localized unknown-error
                    // text.
                    showError(throwable.message ?: locale[R.string.error_unknown].toString())
                }
            })
    }

    // =========================================================
    // Lifecycle
    // =========================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use the binding, so they must come after createBinding has run for this view.
        applyLocalizedText()
        setUpListeners()
    }
}
