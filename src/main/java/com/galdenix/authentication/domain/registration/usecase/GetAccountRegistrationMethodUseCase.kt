/*
 * Contract for a request-free use case yielding a RegistrationMethod; subclasses supply
 * executeInBackground, and the base class receives the dispatchers.
 */
package com.galdenix.authentication.domain.registration.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.registration2.RegistrationMethod

abstract class GetAccountRegistrationMethodUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, RegistrationMethod>(coroutineContextProvider)
