package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Creates and enables a freeze schedule based on the given [CreateAndEnableLocationFreezeDomainModel]
 */
abstract class CreateAndEnableLocationFreezeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<CreateAndEnableLocationFreezeDomainModel, Unit>(coroutineContextProvider)
