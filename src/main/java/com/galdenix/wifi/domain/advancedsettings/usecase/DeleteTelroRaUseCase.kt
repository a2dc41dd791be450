package com.galdenix.wifi.domain.advancedsettings.usecase

import network.domain2.DeleteTelroRaRequestDomainModel as TelroRaId
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

/**
 * Deletes by TelroRaId and returns Unit once the repository call completes.
 */
abstract class DeleteTelroRaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<TelroRaId, Unit>(coroutineContextProvider)
