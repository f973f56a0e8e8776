/*
 * Pairs a screen with its gating view model and a sign-up helper.
 */
package com.pellatro.ui.manadatory

import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper

interface GuestMandatoryView {

    val viewModel: GuestMandatoryVM
    val mandatorySignUpHelper: MandatorySignUpHelper
}
