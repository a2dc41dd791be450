/*
 * Declares a background use case that takes an optional string and may yield no gateway network
 * model.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import gatewaymodel.GatewayNetworkDomainModel

abstract class GetExistingGatewayNetworkUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<String?, GatewayNetworkDomainModel?>(coroutineContextProvider)
