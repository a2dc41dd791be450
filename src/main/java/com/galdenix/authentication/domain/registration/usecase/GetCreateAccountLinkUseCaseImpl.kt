/*
 * Reports the chosen account type to the repository, which is an import alias of
 * PasswordResetMethodRepository, and then returns a fixed string.
 */
package com.galdenix.authentication.domain.registration.usecase

import accountrepository.PasswordResetMethodRepository as CreateAccountRepository
import auth.domain2.AccountType
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetCreateAccountLinkUseCaseImpl(
    private val createAccountRepository: CreateAccountRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetCreateAccountLinkUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: AccountType, coroutineScope: CoroutineScope): String {
        // Any exception from this notification propagates before a value is returned.
        createAccountRepository.onAccountTypeChanged(request)
        return ""
    }
}
