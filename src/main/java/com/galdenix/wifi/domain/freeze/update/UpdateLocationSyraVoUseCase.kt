/*
 * Declares the abstract contract for updating a SyraVo schedule: it takes an
 * UpdateFreezeRequestDomainModel and produces Unit.
 */
package com.galdenix.wifi.domain.freeze.update

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import wifi.freeze.UpdateFreezeRequestDomainModel

abstract class UpdateLocationSyraVoUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UpdateFreezeRequestDomainModel, Unit>(coroutineContextProvider)
