/*
 * Forwards both gateway queries straight to the system network data source, with no caching or
 * changes to the results.
 */
package system.network

import network.thisdevice.SystemNetworkDataSource
import systemnetwork.SystemNetworkRepository

internal class SystemNetworkRepositoryImpl(private val systemNetworkDataSource: SystemNetworkDataSource) : SystemNetworkRepository {
    override fun getGatewayAddress(): String = systemNetworkDataSource.getLocalIp()
    /**
     * Reachability comes from the data source's this-device IP check on the given address.
     */
    override fun isGatewayReachable(ipAddress: String): Boolean = systemNetworkDataSource.isThisDeviceIp(ipAddress)
}
