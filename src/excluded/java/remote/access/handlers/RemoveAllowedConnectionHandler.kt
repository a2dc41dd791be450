/*
 * Removes remote connections that were approved earlier. A single IP-to-MAC pairing is mapped
 * twice, first to data and then to an API request, before the service call. The all-addresses case
 * skips mapping and passes only the MAC address.
 */
package remote.access.handlers

import app.schedule2.IpToMacConnection
import contract.RemoveAllowedConnectionContract
import torrenix.mapper2.EventLocationDataToDomainMapper
import torrenix.remoteaccess.RemoteAccessApiDependencies

class RemoveAllowedConnectionHandler(
    private val remoteConnectionAccessRemoteDataSource: RemoteAccessApiDependencies,
    private val removeAllowedRemoteConnectionDomainToDataMapper: EventLocationDataToDomainMapper
) : RemoveAllowedConnectionContract  {

    override suspend fun handle(event: IpToMacConnection) {
        if (event is IpToMacConnection.IpAddressToMacAddressConnection) {
            removeAllowedRemoteConnectionDomainToDataMapper.map(event).let {
                remoteConnectionAccessRemoteDataSource.remoteAccessProtectionService.removeApprovedRemoteConnection(
                    remoteConnectionAccessRemoteDataSource.removeApprovedRemoteConnectionRequestToApiMapper.map(it)
                )
            }
        }
        // Any other subtype matches neither check, so the call returns without contacting the
        // service.
        if (event is IpToMacConnection.AllIpAddressesToMacConnections) {
            remoteConnectionAccessRemoteDataSource.remoteAccessProtectionService.removeAllIpAddressesForMac(
                macAddress = event.macAddress
            )
        }
    }
}
