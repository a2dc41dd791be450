package com.galdenix.wifi.data.freeze.datasource.remote.athome

import com.galdenix.source.network.NetworkClient
import freeze.AtHomeSyraVoResponse

/**
 * A service for at home freeze schedule related API operations.
 */
class AtHomeSyraVoService(
    private val networkClient: NetworkClient
) {

    suspend fun getFreezeState(): AtHomeSyraVoResponse {
        return networkClient.GET<AtHomeSyraVoResponse>("groupOfUnassignedDevices/freezePolicy") {}.body
    }

    /**
     * Sends no body and no schedule id.
     */
    suspend fun suspendLocationFreezeAtHome() {
        networkClient.PUT<Unit>("groupOfUnassignedDevices/freeze/suspend") {}
    }

    suspend fun disableLocationFreezeAtHome(syraVoId: String) {
        // Shares its path with enableLocationFreeze; only the DELETE method distinguishes
        // disabling from enabling.
        networkClient.DELETE<Unit>("groupOfUnassignedDevices/freeze/{syraVoId}") {
            // Fills the {syraVoId} placeholder, so this key must match the name in the
            // path exactly.
            path(
                "syraVoId" to syraVoId
            )
        }
    }

    suspend fun enableLocationFreeze(syraVoId: String) {
        networkClient.POST<Unit>("groupOfUnassignedDevices/freeze/{syraVoId}") {
            path(
                "syraVoId" to syraVoId
            )
        }
    }
}
