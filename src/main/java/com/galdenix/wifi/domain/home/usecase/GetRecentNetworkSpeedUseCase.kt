/*
 * Declares a continuous use case with no input, whose results are network health models delivered
 * repeatedly.
 */
package com.galdenix.wifi.domain.home.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import networkhealth.NetworkHealthDomainModel

abstract class GetRecentNetworkSpeedUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, NetworkHealthDomainModel>(coroutineContextProvider)
