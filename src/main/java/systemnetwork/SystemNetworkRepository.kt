package systemnetwork

/**
 * This phone's address on the home network.
 */
interface SystemNetworkRepository {

    fun getGatewayAddress(): String

    fun isGatewayReachable(ipAddress: String): Boolean
}
