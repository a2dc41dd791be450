package com.galdenix.authentication.domain.usecase

import auth.domain2.MagicLinkSignUpRequest
import auth.domain2.PasswordlessLogin
import app.domain.usecase.AccountRepository
import com.galdenix.authentication.data.model.exception.UnknownAuthenticationSupportDataException
import customerrepository.CustomerRepository

class MagicLinkForSignUpEmailSender(
    private val authenticationSupportRepository: AccountRepository,
    private val customerRepository: CustomerRepository
) {

    /**
     * A failed login throws before any customer data is written.
     */
    @Throws(UnknownAuthenticationSupportDataException::class)
    suspend fun sendMagicLink(
        magicLinkSignUpRequest: MagicLinkSignUpRequest
    ): PasswordlessLogin {
        val passwordlessLogin = authenticationSupportRepository.sendMagicLinkForSignUp(
            magicLinkSignUpRequest
        )

        // Stores the returned user id and the email from the request, not from the response, so
        // both must belong to the same account.
        customerRepository.setUserId(passwordlessLogin.userId)
        customerRepository.setEmail(magicLinkSignUpRequest.email)

        return passwordlessLogin
    }
}
