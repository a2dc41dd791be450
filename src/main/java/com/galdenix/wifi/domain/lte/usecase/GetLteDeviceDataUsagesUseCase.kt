/*
 * Abstract use-case contract that takes an LteUsageRequestDomainModel and yields a
 * DeviceUsagesResult for per-device LTE data usage.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.DeviceUsagesResult
import network.domain.LteUsageRequestDomainModel

abstract class GetLteDeviceDataUsagesUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<LteUsageRequestDomainModel, DeviceUsagesResult>(coroutineContextProvider)
