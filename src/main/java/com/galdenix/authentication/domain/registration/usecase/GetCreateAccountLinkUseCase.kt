/*
 * Contract for a use case that maps an AccountType to a String, leaving the work to subclasses
 * through executeInBackground.
 */
package com.galdenix.authentication.domain.registration.usecase

import auth.domain2.AccountType
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetCreateAccountLinkUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<AccountType, String>(coroutineContextProvider)
