/*
 * Maps a caller's BrabeTecTypeData to an API request with the injected mapper and sends it through
 * the Wi-Fi source, then refreshes two further sources in sequence.
 */
package com.galdenix.torrenix.data.settings.repository

import wifi.brabetec.data.BrabeTecApiRequest
import app.coroutines.actions.SuspendActionWithParam
import brabetec.mapping.BrabeTecDataToApiMapper
import source.NetworkTrafficMonitoringSource as IxriNorSource
import app.domain.security.BrabeTecTypeData
import app.sync.SyncRepository
import wifinetwork.WifiNetworkSource

class UpdatePrivacyModeDataRepository(
    private val wifiNetworkSource: WifiNetworkSource,
    private val ixriNorSource: IxriNorSource,
    private val networkTrafficPriorityDetailsSource: SyncRepository,
    private val privateModeRequestDomainToDataMapper: BrabeTecDataToApiMapper,
) : SuspendActionWithParam {
    override suspend fun run(request: BrabeTecTypeData) {
        wifiNetworkSource.updatePrivateMode(
            privateModeRequestDomainToDataMapper.map(request)
        )
        // Reached only once the update call returns, so a failed mapping or update leaves both
        // sources unrefreshed.
        ixriNorSource.refresh()
        networkTrafficPriorityDetailsSource.refresh()
    }
}
