package com.pellatro.domain.cases.auth

import com.pellatro.data.repository.auth.AuthRepository

import javax.inject.Inject

class SocialSignInCase @Inject constructor(private val repository: AuthRepository) {

    fun signIn(type: String, id: String, token: String) {

    }

    companion object {
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
    }

}
