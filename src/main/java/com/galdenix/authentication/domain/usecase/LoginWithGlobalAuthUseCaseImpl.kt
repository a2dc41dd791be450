package com.galdenix.authentication.domain.usecase

import auth.domain2.LoginWithGlobalAuthRequest
import repository.LoginWithGlobalAuthRepository as UpdateRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class LoginWithGlobalAuthUseCaseImpl(
    private val loginWithGlobalAuthRepository: UpdateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : LoginWithGlobalAuthUseCase(coroutineContextProvider) {

    /**
     * The repository result is discarded; only completion or an exception reaches the caller.
     */
    override suspend fun executeInBackground(request: LoginWithGlobalAuthRequest, scope: CoroutineScope) {
        loginWithGlobalAuthRepository.authenticate(request)
    }
}
