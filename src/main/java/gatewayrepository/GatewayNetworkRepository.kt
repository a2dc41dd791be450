package gatewayrepository

import gatewaymodel.Gateway

/** The gateways the last look-up found (WelriVanDataRepository). */
interface GatewayNetworkRepository {
    fun getGatewayById(id: String): Gateway
    fun getAllGateways(): List<Gateway>
    /** The found gateway network of that name, or none (for GetExistingGatewayNetworkUseCaseImpl). */
    fun getExistingGatewayNetwork(ssid: String?): Gateway?
}
