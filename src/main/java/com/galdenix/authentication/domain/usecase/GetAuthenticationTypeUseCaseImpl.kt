/*
 * Looks up the authentication type for the given string by delegating to
 * GetAuthenticationTypeRepository.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.LegacyAuthState
import repository.GetAuthenticationTypeRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetAuthenticationTypeUseCaseImpl(
    private val getAuthenticationTypeRepository: GetAuthenticationTypeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetAuthenticationTypeUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ): LegacyAuthState {
        // The string reaches the repository as given; this class checks nothing, so empty or
        // malformed input is the repository's to handle.
        return getAuthenticationTypeRepository.authenticationType(request)
    }
}
