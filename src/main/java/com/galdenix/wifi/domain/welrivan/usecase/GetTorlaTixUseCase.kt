/*
 * Declares a background use case with no input whose result is a collection of gateway network
 * models.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import gatewaymodel.GatewayNetworkDomainModel

abstract class GetTorlaTixUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Collection<GatewayNetworkDomainModel>>(coroutineContextProvider)
