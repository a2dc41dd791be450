/*
 * Contract for the unquarantine use case, which takes a quarantine request, returns nothing and
 * runs on the supplied background dispatchers.
 */
package com.galdenix.wifi.domain.devicegroup.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import quarantine.QuarantineDeviceRequestDomainModel

abstract class UnquarantineDeviceUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<QuarantineDeviceRequestDomainModel, Unit>(
    coroutineContextProvider
)
