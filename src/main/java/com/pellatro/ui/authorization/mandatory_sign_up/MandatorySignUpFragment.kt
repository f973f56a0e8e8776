package com.pellatro.ui.authorization.mandatory_sign_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.pellatro.R
import com.pellatro.databinding.FragmentMandatorySignUpBinding
import com.pellatro.logging.CLog
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import com.pellatro.ui.auth.activity.AuthRequestData
import com.pellatro.ui.auth.activity.AuthResultContract
import com.pellatro.ui.base.binding.setupVisibility
import com.pellatro.ui.base.legacy.fullscreen_activity.FullScreenVM
import com.pellatro.ui.base.legacy.mvvm.VMFragment
import com.pellatro.util.ext.TAG
import com.pellatro.util.ext.isNightTheme
import com.pellatro.util.extentions.loadUrl

/**
 * The account a guest must make (or sign in to) before an action the server refused with error 24
 * ("data": the server's popup). Sign-in and sign-up run in AuthActivity; once it succeeds the host
 * screen ends with RESULT_OK, and closing this screen ends it with RESULT_OK and the action
 * ACTION_CANCEL_DUE_TO_CLOSE_MANDATORY_SIGN_IN (see FullScreenActivityContract).
 */
class MandatorySignUpFragment : VMFragment<FullScreenVM>() {

    private val fullScreenVM: FullScreenVM by activityViewModels()

    private val authLauncher = registerForActivityResult(AuthResultContract()) { (resultCode, _) ->
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(null)
        }
    }

    override fun getViewModel(): FullScreenVM = fullScreenVM

    override fun getLayoutResId(): Int = R.layout.fragment_mandatory_sign_up

    private fun getResponse(): MandatorySignUpErrorResponse? =
        arguments?.getParcelable("data")

    override fun initUI(savedInstanceState: Bundle?) {
        val binding = FragmentMandatorySignUpBinding.bind(requireView())
        val response = getResponse()
        val hasAccount = response?.alreadyHasAccount == true
        if (response != null) {
            val isDark = requireContext().isNightTheme()
            binding.tvScreenTitle.text = response.header.title
            binding.icIcon.loadUrl(response.header.theme.run { if (isDark) dark else light }.imageUrl)
        }
        binding.btnSignInSignUp.setText(
            if (hasAccount) R.string.sign_in else R.string.mandatory_sign_up_create_account
        )
        binding.signInLabel.setupVisibility(!hasAccount)
        binding.tvSignIn.setupVisibility(!hasAccount)
        binding.tvCreateNewAccount.setupVisibility(hasAccount)

        binding.btnSignInSignUp.setOnClickListener { onAuthClick("sign in / sign up") }
        binding.tvSignIn.setOnClickListener { onAuthClick("sign in") }
        binding.tvCreateNewAccount.setOnClickListener { onAuthClick("create new account") }
        binding.icClose.setOnClickListener {
            CLog.i("UserAction", "$TAG CLICK close")
            finishWithResult(Intent("com.pellatro.action.ACTION_CANCEL_DUE_TO_CLOSE_MANDATORY_SIGN_IN"))
        }
    }

    /**
     * The auth screen starts at sign-in, from which a new account is one step away.
     */
    private fun onAuthClick(label: String) {
        CLog.i("UserAction", "$TAG CLICK $label")
        authLauncher.launch(AuthRequestData.forResult())
    }

    private fun finishWithResult(data: Intent?) {
        val activity = activity ?: return
        if (data != null) activity.setResult(Activity.RESULT_OK, data) else activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
