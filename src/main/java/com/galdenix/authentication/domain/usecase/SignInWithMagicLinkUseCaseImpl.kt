/*
 * Carries out magic-link sign-in by passing the request string to sendMagicLinkEmail on the
 * injected SessionClearer, which the base use case runs in the background.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.usecase.SessionClearer
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class SignInWithMagicLinkUseCaseImpl(
    private val magicLinkAuthenticationRepository: SessionClearer,
    coroutineContextProvider: CoroutineDispatchers
) : SignInWithMagicLinkUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        scope: CoroutineScope
    ) {
        magicLinkAuthenticationRepository.sendMagicLinkEmail(request)
    }
}
