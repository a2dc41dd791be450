/*
 * Resends a verification email by handing the request to the customer repository's completeSignUp
 * call, which the base use case runs in the background.
 */
package com.galdenix.authentication.domain.usecase

import customerrepository.CustomerRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import email.validation.ResendEmailRequestDomainModel

class ResendVerificationEmailUseCaseImpl(
    private val customerRepository: CustomerRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ResendVerificationEmailUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: ResendEmailRequestDomainModel,
        scope: CoroutineScope
    ) {
        resendVerificationEmail(request)
    }

    private suspend fun resendVerificationEmail(
        request: ResendEmailRequestDomainModel
    ) {
        // The request passes through unchanged, and any failure from completeSignUp propagates to
        // the caller.
        return customerRepository.completeSignUp(request)
    }
}
