package com.galdenix.authentication.domain.usecase

import com.galdenix.authentication.domain.repository.AuthenticationRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.UseCaseExecutorKey

class SsoSignInUrlUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase(
    coroutineContextProvider
), SsoSignInUrlUseCase {
    /**
     * The return type is inferred from the repository call, so changing getSsoSignInUrl's type
     * must still satisfy SsoSignInUrlUseCase.
     */
    override suspend fun execute(input: Unit, useCaseExecutorKey: UseCaseExecutorKey) =
        authenticationRepository.getSsoSignInUrl()
}
