/*
 * Turns each IpToMacConnection case into one DELETE through NetworkClient.request. The path is set
 * on the builder, and its placeholders are filled from the connection's MAC address and, for a
 * single approval, its IP address.
 */
package com.galdenix.torrenix.data.repository

import api.ApiEndpoint
import app.network.HttpEndpoints
import app.schedule2.IpToMacConnection
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import securityrepository.RemoveApprovedRemoteConnectionRepository

/**
 * Removes a device's approved remote connections on the cloud, as RemoveAllowedConnectionHandler
 * does through RemoteAccessProtectionService; the paths are the service's.
 */
internal class RemoveApprovedRemoteConnectionDataRepository(
    private val networkClient: NetworkClient
) : RemoveApprovedRemoteConnectionRepository {

    override suspend fun removeApprovedRemoteConnection(connection: IpToMacConnection) {
        // Each branch suspends until its DELETE completes; an exception from send propagates to
        // the caller.
        when (connection) {
            is IpToMacConnection.IpAddressToMacAddressConnection ->
                networkClient.request<Unit>(ApiEndpoint.Delete) {
                    // Removes the approval for this one IP address; {mac} and {ipaddr} are filled
                    // by the pathParameters call below.
                    setPath(HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/remoteConnections/allow/{ipaddr}"))
                    pathParameters("mac" to connection.macAddress, "ipaddr" to connection.ipAddress)
                }.value
            is IpToMacConnection.AllIpAddressesToMacConnections ->
                networkClient.request<Unit>(ApiEndpoint.Delete) {
                    // Removes the approval that covers all IP addresses, so only {mac} is filled.
                    setPath(HttpEndpoints.FallbackPath("devices/{mac}/securityPolicy/remoteConnections/allowAll"))
                    pathParameters("mac" to connection.macAddress)
                }.value
        }
    }
}
