package com.galdenix.wifi.domain.advancedsettings.usecase

import network.domain2.CreateTelroRaRequestDomainModel as TelroRaRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

/**
 * Takes a TelroRaRequest and yields Unit; callers only learn success or failure.
 */
abstract class CreateTelroRaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<TelroRaRequest, Unit>(coroutineContextProvider)
