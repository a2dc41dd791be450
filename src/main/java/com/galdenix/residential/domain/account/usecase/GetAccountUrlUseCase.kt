/*
 * Declares a background use case that takes no input and yields an AccountDestinationResult,
 * running on the supplied dispatchers.
 */
package com.galdenix.residential.domain.account.usecase

import app.accountmanagement.model.AccountDestinationResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetAccountUrlUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, AccountDestinationResult>(
    coroutineContextProvider = coroutineContextProvider
)
