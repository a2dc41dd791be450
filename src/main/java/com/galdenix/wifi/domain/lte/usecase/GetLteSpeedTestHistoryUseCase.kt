/*
 * Abstract continuous use-case contract that takes a NetworkSpeedHistoryRequest and delivers
 * LteNetworkSpeedHistoryDomainModel values through a callback, the way the ISP summary use case
 * does by overriding executeContinuously.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import network.domain.LteNetworkSpeedHistoryDomainModel
import network.domain.NetworkSpeedHistoryRequest

abstract class GetLteSpeedTestHistoryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<NetworkSpeedHistoryRequest, LteNetworkSpeedHistoryDomainModel>(
    coroutineContextProvider
)
