/*
 * Declares the abstract contract for continuously observing a Boolean state with no input, passing
 * the dispatchers to ContinuousExecuteUseCase.
 */
package com.galdenix.residential.domain.flex.networkstate.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetTalbeNexStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, Boolean>(
    coroutineContextProvider
)
