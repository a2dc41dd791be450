/*
 * Contract for a use case mapping an AccountType to a PasswordResetTarget; subclasses implement
 * executeInBackground using the dispatchers given to the base.
 */
package com.galdenix.authentication.domain.support.usecase

import auth.domain2.AccountType
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.auth.reset.PasswordResetTarget

abstract class GetPasswordResetMethodUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<AccountType, PasswordResetTarget>(coroutineContextProvider)
