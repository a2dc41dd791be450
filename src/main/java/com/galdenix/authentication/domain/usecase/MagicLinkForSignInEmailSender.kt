package com.galdenix.authentication.domain.usecase

import auth.domain2.PasswordlessLogin
import app.domain.usecase.AccountRepository
import customerrepository.CustomerRepository

class MagicLinkForSignInEmailSender(
    private val authenticationSupportRepository: AccountRepository,
    private val customerRepository: CustomerRepository
) {

    suspend fun sendMagicLink(
        email: String
    ): PasswordlessLogin {
        // If fetching fails, nothing is stored, so the customer repository keeps its earlier user
        // and email.
        val passwordlessLogin = authenticationSupportRepository.sendMagicLinkForSignIn(
            email = email
        )

        // The user id is stored before the email; a failure between them leaves the new id with
        // the old email.
        customerRepository.setUserId(passwordlessLogin.userId)
        customerRepository.setEmail(email)

        return passwordlessLogin
    }
}
