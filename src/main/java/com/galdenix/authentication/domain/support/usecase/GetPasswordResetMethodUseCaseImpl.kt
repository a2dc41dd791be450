/*
 * Passes the account type on to PasswordResetMethodRepository, the same type the create-account
 * link use case injects, then answers with no reset target.
 */
package com.galdenix.authentication.domain.support.usecase

import accountrepository.PasswordResetMethodRepository
import auth.domain2.AccountType
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.auth.reset.PasswordResetTarget

class GetPasswordResetMethodUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val passwordResetMethodRepository: PasswordResetMethodRepository
) : GetPasswordResetMethodUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: AccountType,
        coroutineScope: CoroutineScope
    ): PasswordResetTarget {
        passwordResetMethodRepository.onAccountTypeChanged(request)
        // Constant result: every account type yields NoResetTarget, so the repository call never
        // changes what the caller receives.
        return PasswordResetTarget.NoResetTarget
    }
}
