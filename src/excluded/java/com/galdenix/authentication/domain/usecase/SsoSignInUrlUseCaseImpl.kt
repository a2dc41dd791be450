/*
 * Implements the SSO sign-in URL use case on the BackgroundExecuteUseCase base by asking the
 * authentication repository for the URL.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.authentication.domain.repository.AuthenticationRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey

class SsoSignInUrlUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase(
    coroutineContextProvider
), SsoSignInUrlUseCase {
    /**
     * Both the Unit input and the scope passed as the executor key are ignored; the result is
     * whatever the repository's getSsoSignInUrl returns.
     */
    override suspend fun execute(input: Unit, useCaseExecutorKey: UseCaseExecutorKey) =
        authenticationRepository.getSsoSignInUrl()
}
