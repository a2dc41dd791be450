/*
 * Declares the background use case that takes an UpdateIotRequestDomainModel and yields Unit, so
 * callers get no result value.
 */
package com.galdenix.wifi.domain.device.iot.onboarding.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.onboarding.domain.UpdateIotRequestDomainModel

abstract class UpdateIxtaTraModeUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<UpdateIotRequestDomainModel, Unit>(coroutineContextProvider)
