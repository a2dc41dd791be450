/*
 * Declares the abstract use case that takes no input (Unit) and yields a Collection of
 * MonitorControlModeNetwork entries.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.MonitorControlModeNetwork

/**
 * Concrete subclasses may narrow the Collection result type.
 */
abstract class GetMonitorControlModeWifiNetworksUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Collection<MonitorControlModeNetwork>>(
    coroutineContextProvider = coroutineContextProvider,
)
