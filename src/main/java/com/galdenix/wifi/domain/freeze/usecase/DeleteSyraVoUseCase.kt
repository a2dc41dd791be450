package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Removes a freeze schedule by the given id [String]
 */
abstract class DeleteSyraVoUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
