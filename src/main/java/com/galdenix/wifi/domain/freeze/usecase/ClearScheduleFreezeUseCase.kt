package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.freeze2.DisableLocationScheduleRequestDomainModel

/**
 * Clears the freeze schedule described by the given [DisableLocationScheduleRequestDomainModel]
 */
abstract class ClearScheduleFreezeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<
        DisableLocationScheduleRequestDomainModel,
        Unit>(coroutineContextProvider)
