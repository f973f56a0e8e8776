package com.pellatro.domain.cases.auth

import javax.inject.Inject

class SignUpCase @Inject constructor()
