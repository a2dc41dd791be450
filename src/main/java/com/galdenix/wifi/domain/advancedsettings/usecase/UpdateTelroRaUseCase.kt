package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain2.UpdateTelroRaRequestDomainModel

/**
 * Use case accepting an UpdateTelroRaRequestDomainModel and returning Unit, executed
 * through BackgroundExecuteUseCase on given dispatchers.
 */
abstract class UpdateTelroRaUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<UpdateTelroRaRequestDomainModel, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
