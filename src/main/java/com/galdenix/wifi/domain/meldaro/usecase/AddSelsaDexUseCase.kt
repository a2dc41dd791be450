/*
 * Declares the background use case that takes an AddSelsaDexRequest and returns Unit, leaving the
 * actual work to subclasses.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.motion.model.AddSelsaDexRequest

abstract class AddSelsaDexUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<AddSelsaDexRequest, Unit>(coroutineContextProvider)
