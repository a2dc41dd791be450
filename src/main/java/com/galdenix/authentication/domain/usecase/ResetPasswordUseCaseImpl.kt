/*
 * Implements password reset by passing the request string unchanged to the account repository's
 * resetPassword, executed through the background use case base, with any repository failure
 * reaching the caller.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.usecase.AccountRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class ResetPasswordUseCaseImpl(
    private val authenticationSupportRepository: AccountRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ResetPasswordUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        scope: CoroutineScope
    ) {
        authenticationSupportRepository.resetPassword(request)
    }
}
