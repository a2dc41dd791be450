/*
 * Declares the abstract use case that takes a SetupWifiRequestDomainModel and returns a
 * SetupDravaToNetworkResult.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.SetupDravaToNetworkResult
import app.wifi.model2.SetupWifiRequestDomainModel

/**
 * The dispatchers provider is handed unchanged to the base class.
 */
abstract class SetupDravaToNetworkUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<SetupWifiRequestDomainModel, SetupDravaToNetworkResult>(
    coroutineContextProvider = coroutineContextProvider,
)
