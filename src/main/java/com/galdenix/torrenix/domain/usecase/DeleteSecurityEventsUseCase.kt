/*
 * Defines a one-shot background use case that takes no input and returns no value.
 */
package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class DeleteSecurityEventsUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
