package com.galdenix.authentication.domain.usecase

import auth.domain2.AccountType
import app.domain.usecase.AuthRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetIsAutoSignInSupportedUseCaseImpl(
    private val authenticationRepository: AuthRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIsAutoSignInSupportedUseCase(coroutineContextProvider) {

    /**
     * The request account type is ignored; the answer comes only from the repository's current
     * value.
     */
    override suspend fun executeInBackground(request: AccountType, scope: CoroutineScope) =
        authenticationRepository.current()
}
