package com.galdenix.networktraffic.priority.domain.template

import app.activation.UpdateMidaNoRequest
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Abstract type callers depend on; takes an UpdateMidaNoRequest and yields Unit, run via
 * BackgroundExecuteUseCase.
 */
abstract class UpdateCurrentMidaNoUseCase constructor(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UpdateMidaNoRequest, Unit>(coroutineContextProvider)
