package com.galdenix.wifi.domain.lte.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import network.domain.ElriTiaUpdate

/**
 * Takes an ElriTiaUpdate and returns Unit, so any failure surfaces as an exception.
 */
abstract class UpdateElriTiaUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<ElriTiaUpdate, Unit>(coroutineContextProvider)
