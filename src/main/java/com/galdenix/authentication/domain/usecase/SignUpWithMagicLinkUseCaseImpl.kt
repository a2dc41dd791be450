/*
 * Starts a magic-link sign-up. It looks up the request's email through the customer repository.
 * Depending on the validation state returned, it either sends a sign-up link or fails with a
 * domain exception that carries the email.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import auth.domain2.MagicLinkSignUpRequest
import auth.domain2.PasswordlessLogin
import com.galdenix.authentication.domain.model.exception.AccountCreationException
import com.galdenix.wifi.domain.core.model.exception.SigningUpWithAlreadyUsedEmailDomainException
import email.validation.EmailValidationState
import kotlinx.coroutines.CoroutineScope
import customerrepository.CustomerRepository

class SignUpWithMagicLinkUseCaseImpl (
    private val customerRepository: CustomerRepository,
    private val magicLinkForSignUpEmailSender: MagicLinkForSignUpEmailSender,
    coroutineContextProvider: CoroutineDispatchers
) : SignUpWithMagicLinkUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: MagicLinkSignUpRequest,
        caller: CoroutineScope
    ): PasswordlessLogin {
        val emailValidationState =
            customerRepository.fetchCustomerRecord(input.email)
        return when (emailValidationState) {
            EmailValidationState.ValidState -> {
                magicLinkForSignUpEmailSender.sendMagicLink(magicLinkSignUpRequest = input)
            }

            // Pending and empty states both raise the already-used-email error, and any NotValid
            // instance raises an account-creation error. Only ValidState leads to a link being
            // sent.
            EmailValidationState.PendingState, EmailValidationState.EmptyState -> {
                throw SigningUpWithAlreadyUsedEmailDomainException(input.email)
            }

            is EmailValidationState.NotValid -> {
                throw AccountCreationException(input.email)
            }
        }
    }
}
