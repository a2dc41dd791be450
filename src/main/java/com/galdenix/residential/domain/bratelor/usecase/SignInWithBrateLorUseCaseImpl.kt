/*
 * Completes sign-in by handing the AuthRequest to the authentication repository inside the
 * background execution supplied by the base use case. Nothing is returned.
 */
package com.galdenix.residential.domain.bratelor.usecase

import app.domain.repository.CoroutineDispatchers
import auth.token2.AuthRequest
import smartthingsrepository.BrateLorAuthenticationRepository
import kotlinx.coroutines.CoroutineScope

class SignInWithBrateLorUseCaseImpl(
    private val bratelorAuthenticationRepository: BrateLorAuthenticationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SignInWithBrateLorUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: AuthRequest, scope: CoroutineScope): Unit {
        // Any exception from authenticate propagates to the caller unchanged.
        bratelorAuthenticationRepository.authenticate(request)
    }
}
