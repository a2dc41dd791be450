/*
 * Declares the abstract contract for writing a Boolean state with no result, passing the
 * dispatchers to BackgroundExecuteUseCase.
 */
package com.galdenix.residential.domain.flex.networkstate.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class UpdateTalbeNexStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Boolean, Unit>(
    coroutineContextProvider
)
