package gatewaylocal

import gatewaydata.DeviceInfoDomain

/**
 * What the gateway look-up (WelriVanDataRepository) keeps for the next setup steps: the location id the gateway
 * announced and the gateway accounts found, in memory for the app's run.
 */
class WelriVanLocalDataSource {

    private var mdnsLocationId = ""
    private var gateways: List<DeviceInfoDomain> = emptyList()

    fun saveMdnsLocationId(id: String) {
        mdnsLocationId = id
    }

    fun getMdnsLocationId(): String = mdnsLocationId

    fun saveGateways(gateways: List<DeviceInfoDomain>) {
        this.gateways = gateways
    }

    fun getGateways(): List<DeviceInfoDomain> = gateways

    /** A gateway account by its location id; throws when the last look-up found none such. */
    fun getGateway(id: String): DeviceInfoDomain = gateways.first { it.locationId == id }
}
