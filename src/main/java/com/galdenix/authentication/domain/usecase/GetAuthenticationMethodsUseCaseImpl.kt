/*
 * Returns the authentication methods state with a single fetch on the injected SessionFetcher,
 * ignoring the coroutine scope.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.AuthMethodsState
import app.domain.usecase.SessionFetcher
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetAuthenticationMethodsUseCaseImpl(
    private val authenticationMethodRepository: SessionFetcher,
    coroutineContextProvider: CoroutineDispatchers
) : GetAuthenticationMethodsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): AuthMethodsState {
        // Errors from fetch are not caught here, so the base class sees them unchanged.
        return authenticationMethodRepository.fetch()
    }
}
