/*
 * Contract for a use case that maps an AccountType to a Boolean; subclasses provide
 * executeInBackground.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.AccountType
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetIsAutoSignInSupportedUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<AccountType, Boolean>(
    coroutineContextProvider
)
