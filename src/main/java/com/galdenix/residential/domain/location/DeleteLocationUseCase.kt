/*
 * Fixes the use case to take a String request and produce Unit, passing the dispatchers to the
 * base class.
 */
package com.galdenix.residential.domain.location

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class DeleteLocationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
