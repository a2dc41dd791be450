/*
 * Declares the no-input background use case type whose result is a CustomerDomainModel, leaving
 * the actual verification to subclasses.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.person.model2.CustomerDomainModel

abstract class VerifyPasswordlessTokenUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, CustomerDomainModel>(coroutineContextProvider)
