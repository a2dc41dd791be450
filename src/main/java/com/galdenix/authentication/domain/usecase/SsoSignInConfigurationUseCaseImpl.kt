/*
 * Loads the SSO sign-in configuration by delegating straight to AuthRepository.load, ignoring the
 * Unit request and the coroutine scope.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.SsoSignInConfiguration
import app.domain.usecase.AuthRepository
import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers

internal class SsoSignInConfigurationUseCaseImpl(
    private val authenticationRepository: AuthRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SsoSignInConfigurationUseCase(coroutineContextProvider) {

    /**
     * Any exception from load passes unchanged to the base use case.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): SsoSignInConfiguration = authenticationRepository.load()
}
