package com.galdenix.authentication.domain.usecase

import auth.domain2.LoginWithEmailRequest
import repository.LoginWithCredentialsRepository as ConfigRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class LoginWithEmailAndPasswordUseCaseImpl(
    private val loginAuthenticationRepository: ConfigRepository,
    coroutineContextProvider: CoroutineDispatchers
) : LoginWithEmailAndPasswordUseCase(coroutineContextProvider) {

    /**
     * Passes the request through unchanged; any exception from submit propagates to the caller.
     */
    override suspend fun executeInBackground(
        request: LoginWithEmailRequest,
        scope: CoroutineScope
    ) =
        loginAuthenticationRepository.authenticate(request)
}
