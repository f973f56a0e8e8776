/*
 * Shows the mandatory sign-up screen from a MandatorySignUpErrorResponse passed in the arguments
 * under EXTRA_DATA. Its two buttons navigate through the AuthVM shared with the activity. The
 * binding is created with that response already mapped to MandatoryInfoData, and image URLs are
 * picked for the day or night theme. A missing argument throws when the view is created.
 */
package com.pellatro.ui.auth.mandatory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pellatro.R
import com.pellatro.databinding.FragmentMandatoryInfoBinding
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import com.pellatro.ui.auth.activity.AuthVM
import com.pellatro.ui.base.binding.BindingFragment
import com.pellatro.util.ext.isNightTheme

class MandatoryInfoFragment : BindingFragment<FragmentMandatoryInfoBinding>() {

    private val authViewModel by activityViewModels<AuthVM>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMandatoryInfoBinding =
        FragmentMandatoryInfoBinding
            .inflate(inflater, container, false)
            .apply {
                // Bound data follows the view's lifecycle rather than the fragment's, which can
                // outlive its view.
                lifecycleOwner = viewLifecycleOwner

                vm = createInfoData(
                    getResponse(),
                    requireContext()
                )
            }

    /**
     * Throws IllegalStateException naming this class when the argument is absent, so callers must
     * always supply EXTRA_DATA.
     */
    private fun getResponse() =
        arguments
            ?.getParcelable<MandatorySignUpErrorResponse>(EXTRA_DATA)
            ?: error("${MandatoryInfoFragment::class.java.simpleName} was initialized without data")

    private fun getAuthVM() = authViewModel

    private fun createInfoData(
        response: MandatorySignUpErrorResponse,
        context: Context
    ): MandatoryInfoData {
        val isDark = context.isNightTheme()
        val title = response.header.title
        // The theme carries dark and light variants; night mode selects the dark image.
        val imageUrl = with(response.header.theme) {
            (if (isDark) dark else light).imageUrl
        }
        // The account flag picks the label: true shows sign-in, false shows create-account.
        val buttonTextId = if (response.alreadyHasAccount) {
            R.string.sign_in
        } else R.string.mandatory_sign_up_create_account
        val buttonText = context.getString(buttonTextId)
        // Each feature becomes a pair of its title and the icon URL of the matching theme variant,
        // and that URL may be null.
        val items = getResponse().features.map { info ->
            val title1 = info.title
            val iconUrl = info.theme
                .run { if (isDark) dark else light }
                .iconUrl

            title1 to iconUrl
        }

        return MandatoryInfoData(
            title,
            imageUrl,
            buttonText,
            items,
            response.alreadyHasAccount
        )
    }

    /**
     * Listeners are attached here because the binding exists by now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnSignInSignUp.setOnClickListener(::onSignUpClick)
        binding.tvSignIn.setOnClickListener(::onSignInClick)
    }

    private fun onSignUpClick(view: View) {
        getAuthVM().navigate(
            R.id.navigate_mandatory_to_sign_up
        )
    }

    private fun onSignInClick(view: View) {
        getAuthVM().navigate(
            R.id.navigate_mandatory_to_sign_in
        )
    }

    companion object {

        /**
         * Argument key that getResponse reads; its value must be a Parcelable
         * MandatorySignUpErrorResponse.
         */
        const val EXTRA_DATA = "extra_data"
    }
}
