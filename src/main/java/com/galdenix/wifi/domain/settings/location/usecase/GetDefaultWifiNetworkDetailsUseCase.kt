/*
 * Abstract use case that takes no request and yields NetworkDetailsDomainModel results through
 * ContinuousExecuteUseCase, run with the supplied dispatchers.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import wifi.network.NetworkDetailsDomainModel

abstract class GetDefaultWifiNetworkDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, NetworkDetailsDomainModel>(coroutineContextProvider)
