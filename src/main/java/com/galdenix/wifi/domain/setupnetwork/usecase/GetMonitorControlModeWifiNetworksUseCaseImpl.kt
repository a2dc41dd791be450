/*
 * Loads the monitor-control-mode wifi networks from their repository and returns them with one
 * extra NewMonitorControlModeNetwork entry added at the end.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.wifi.model2.MonitorControlModeNetwork
import wifirepository.MonitorControlModeWifiNetworksRepository

internal class GetMonitorControlModeWifiNetworksUseCaseImpl(
    private val monitorControlModeWifiNetworksRepository: MonitorControlModeWifiNetworksRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetMonitorControlModeWifiNetworksUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): List<MonitorControlModeNetwork> {
        val monitorControlModeWifiNetworks =
            monitorControlModeWifiNetworksRepository.getMonitorControlModeWifiNetworks()
        // The extra entry is always added last, so the result is never empty: an empty repository
        // result gives a one-item list, and three stored networks give four items.
        return monitorControlModeWifiNetworks + MonitorControlModeNetwork.NewMonitorControlModeNetwork
    }
}
