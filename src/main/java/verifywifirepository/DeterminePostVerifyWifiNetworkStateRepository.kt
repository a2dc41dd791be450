package verifywifirepository

import verifystate.PostVerifyWifiNetworkState

/** Decides the step after the Wi-Fi check (implemented by DeterminePostVerifyWifiNetworkStateDataRepository). */
interface DeterminePostVerifyWifiNetworkStateRepository {
    suspend fun determinePostVerifyWifiNetworkState(): PostVerifyWifiNetworkState
}
