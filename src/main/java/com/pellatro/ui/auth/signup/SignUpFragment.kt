/*
 * Shows the sign-up screen: it inflates a data-bound layout tied to SignUpVM, sets each label and
 * hint from locale lookups once the view exists, then wires the input actions. A sign-up request
 * reaches the view model either from the button or from the keyboard's Done action on the password
 * field, while the back, Google and Facebook actions are handed to inherited methods.
 */
package com.pellatro.ui.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.pellatro.R
import com.pellatro.databinding.FragmentSignUpBinding
import com.pellatro.logging.CLog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment<FragmentSignUpBinding>() {

    /**
     * Scoped to this fragment through the viewModels delegate, so the same instance survives
     * configuration changes and is the one the binding receives.
     */
    override val viewModel by viewModels<SignUpVM>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSignUpBinding = FragmentSignUpBinding.inflate(inflater, container, false).apply {
        vm = viewModel
        // Using the view lifecycle owner, not the fragment, stops bound values from updating the
        // layout once the view is destroyed while the fragment still exists.
        lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLocalizedText()
        bindClickListeners()
    }

    @Suppress("DEPRECATION")
    private fun applyLocalizedText() = with(binding) {
        tvTitle.setText(locale[R.string.text_sign_up])
        lName.hint = locale[R.string.text_name]
        lEmail.hint = locale[R.string.text_email]
        lPassword.hint = locale[R.string.text_password]
        btnSignUp.setText(locale[R.string.text_sign_up])
        labelInfo.setText(locale[R.string.text_terms_and_privacy_policy])
        btnTerms.setText(locale[R.string.text_terms])
        btnPrivacy.setText(locale[R.string.text_privacy_policy])
        btnFacebook.setText(locale[R.string.connect_with_facebook])
        labelAccount.setText(locale[R.string.text_have_an_account])
        labelSignIn.setText(locale[R.string.sign_in])
    }

    private fun bindClickListeners() = with(binding) {
        etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onSignUpClick()
                true
            } else false
        }
        btnBack.setOnClickListener {
            CLog.i("UserAction", "${this@SignUpFragment.javaClass.simpleName}@${Integer.toHexString(this@SignUpFragment.hashCode())}" + " CLICK toolbar back")
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        btnSignUp.setOnClickListener {
            CLog.i("UserAction", "${this@SignUpFragment.javaClass.simpleName}@${Integer.toHexString(this@SignUpFragment.hashCode())}" + " CLICK sign up")
            viewModel.onSignUpClick()
        }
        btnGoogle.setOnClickListener { start() }
        setupFacebook(btnFacebook)
    }

}
