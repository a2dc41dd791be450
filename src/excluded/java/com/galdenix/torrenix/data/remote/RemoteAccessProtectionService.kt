/*
 * Sends a device's remote-connection security policy changes through the injected NetworkClient:
 * allowing a connection, allowing all, and removing either. Each suspend method builds one POST or
 * DELETE, fills the path placeholders from its argument through pathParams, and returns Unit. The
 * methods share no state beyond the client.
 */
package com.galdenix.torrenix.data.remote

import com.galdenix.torrenix.data.remote.model.ApproveHostAddressConnectionRequest
import com.galdenix.source.network.NetworkClient
import belleTra.ApproveAllHostAddressConnectionRequest
import belleTra.RemoveApprovedRemoteConnectionRequestApiModel

class RemoteAccessProtectionService(val networkClient: NetworkClient) {

    suspend fun approve(
        requestBody: ApproveHostAddressConnectionRequest
    ): Unit = networkClient.runRequest<Unit> {
        // The {deviceMac} placeholder takes macAddress from the same object that is sent as the
        // body.
        post("devices/{deviceMac}/securityPolicy/remoteConnections/allow") {
            setBody(requestBody)
            pathParams {
                "deviceMac" to requestBody.macAddress
            }
        }
    }

    suspend fun approveAll(
        requestBody: ApproveAllHostAddressConnectionRequest
    ): Unit = networkClient.runRequest<Unit> {
        post("devices/{deviceMac}/securityPolicy/remoteConnections/allowAll") {
            setBody(requestBody)
            pathParams {
                "deviceMac" to requestBody.deviceMac
            }
        }
    }

    suspend fun removeApproveAllRemoteConnection(
        deviceMac: String
    ): Unit = networkClient.runRequest<Unit> {
        // This DELETE sends no body, so the path holding the MAC is all the server receives.
        delete("devices/{mac}/securityPolicy/remoteConnections/allowAll") {
            pathParams {
                "mac" to deviceMac
            }
        }
    }

    suspend fun removeApprovedRemoteConnection(
        requestData: RemoveApprovedRemoteConnectionRequestApiModel
    ): Unit = networkClient.runRequest<Unit> {
        // Both placeholders come from requestData, so the URL alone identifies the connection.
        delete("devices/{mac}/securityPolicy/remoteConnections/allow/{ipaddr}") {
            pathParams {
                "mac" to requestData.macAddress
                "ipaddr" to requestData.ipAddress
            }
        }
    }
}
