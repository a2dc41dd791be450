package gatewayrepository

import gatewaymodel.Gateway

/** The gateways the last look-up found (written from WelriVanDataRepository). */
interface GatewayNetworkRepository {
    fun getGatewayById(id: String): Gateway
    fun getAllGateways(): List<Gateway>
}
