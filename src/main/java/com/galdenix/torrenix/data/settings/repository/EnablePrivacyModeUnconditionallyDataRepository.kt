/*
 * Sends a private-mode update built from a fixed true argument to the Wi-Fi source, then refreshes
 * two more sources in turn; it takes no input, so every run sends the same request.
 */
package com.galdenix.torrenix.data.settings.repository

import wifi.brabetec.data.BrabeTecApiRequest
import app.coroutines.actions.SuspendAction
import source.NetworkTrafficMonitoringSource as IxriNorSource
import app.sync.SyncRepository
import wifinetwork.WifiNetworkSource

class EnablePrivacyModeUnconditionallyDataRepository(
    private val wifiNetworkSource: WifiNetworkSource,
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPriorityDetailsSource: SyncRepository,
) : SuspendAction {
    override suspend fun run() {
        wifiNetworkSource.updatePrivateMode(
            BrabeTecApiRequest(
                true,
            )
        )
        // Runs only after the update returns, so an exception from the update skips both
        // refreshes.
        ixriNorSource.refresh()
        networkTrafficPriorityDetailsSource.refresh()
    }
}
