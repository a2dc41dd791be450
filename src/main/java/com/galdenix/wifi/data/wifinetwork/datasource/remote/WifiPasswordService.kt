/*
 * Maps each access-zone and key operation onto one NetworkClient request. Each method picks the
 * HTTP verb and fills the {accessZoneId} and {keyId} placeholders of a fallback path from its
 * argument. Where there is a body, it sends the request model as that body, and it returns the
 * response's value. Creating, updating and deleting a key each answer with a list of
 * BrabeTecPasswordApiModel, and deleting a zone answers with a list of zones. The class holds only
 * the client, so calls need no order.
 */
package com.galdenix.wifi.data.wifinetwork.datasource.remote

import api.ApiEndpoint as Method
import app.network.HttpEndpoints
import app.network.request.PathParams as PathParameters
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.wifi.data.wifinetwork.model.BrabeTecApiModel
import com.galdenix.wifi.data.wifinetwork.model.BrabeTecPasswordApiModel
import com.galdenix.wifi.data.wifinetwork.model.WifiDashboardApiModel
import wifi.brabetec.data.BrabeTecApiPayload
import wifi.brabetec.data.BrabeTecRequestApiModel
import wifi.brabetec.data.PasswordInvitationApiModel
import wifi.brabetec.data.PasswordInvitationRequestApiModel
import wifi.brabetec.data.WifiPasswordCreateRequestApiModel
import wifi.brabetec.data.WifiPasswordDeleteRequestApiModel
import wifi.brabetec.data.WifiPasswordUpdateRequestApiModel

/** Reads the location's access zones with their passwords and changes them in the cloud. */
class WifiPasswordService(private val networkClient: NetworkClient) {

    /**
     * Reads the appFacade dashboard path, not the wifiNetwork tree that the other calls use.
     */
    suspend fun getWiFiDashboard(): WifiDashboardApiModel =
        networkClient.request<WifiDashboardApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("appFacade/wifiDashboard")
        ).value

    /**
     * The zone id in the path comes from brabeTecId, which is part of the same body that is
     * posted.
     */
    suspend fun createWifiPassword(
        requestBody: WifiPasswordCreateRequestApiModel
    ): List<BrabeTecPasswordApiModel> =
        networkClient.request<List<BrabeTecPasswordApiModel>>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones/{accessZoneId}/keys"),
            pathParams = PathParameters("accessZoneId" to requestBody.brabeTecId),
            body = requestBody
        ).value

    /**
     * keyId goes into the path through toString, while zoneId goes in as it is.
     */
    suspend fun updateWifiPassword(
        requestBody: WifiPasswordUpdateRequestApiModel
    ): List<BrabeTecPasswordApiModel> =
        networkClient.request<List<BrabeTecPasswordApiModel>>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones/{accessZoneId}/keys/{keyId}"),
            pathParams = PathParameters(
                "accessZoneId" to requestBody.zoneId,
                "keyId" to requestBody.keyId.toString()
            ),
            body = requestBody
        ).value

    /**
     * Sends no body; both path values are taken from the request model unchanged.
     */
    suspend fun deleteWifiPassword(
        request: WifiPasswordDeleteRequestApiModel
    ): List<BrabeTecPasswordApiModel> =
        networkClient.request<List<BrabeTecPasswordApiModel>>(
            Method.Delete,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones/{accessZoneId}/keys/{keyId}"),
            pathParams = PathParameters("accessZoneId" to request.zoneId, "keyId" to request.keyId)
        ).value

    /**
     * Only the path names the key here: no body is sent, so nothing else in the request model
     * reaches the cloud.
     */
    suspend fun createPasswordInvitation(
        request: PasswordInvitationRequestApiModel
    ): PasswordInvitationApiModel =
        networkClient.request<PasswordInvitationApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones/{accessZoneId}/keys/{keyId}/invitations"),
            pathParams = PathParameters(
                "accessZoneId" to request.zoneId,
                "keyId" to request.keyId.toString()
            )
        ).value

    suspend fun createBrabeTec(requestBody: BrabeTecApiPayload): BrabeTecApiModel =
        networkClient.request<BrabeTecApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones"),
            body = requestBody
        ).value

    /**
     * PATCH goes to the zone named by the body's own id, and that same object is also sent as the
     * body.
     */
    suspend fun updateBrabeTec(requestBody: BrabeTecRequestApiModel): BrabeTecApiModel =
        networkClient.request<BrabeTecApiModel>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones/{accessZoneId}"),
            pathParams = PathParameters("accessZoneId" to requestBody.id.toString()),
            body = requestBody
        ).value

    /**
     * Takes the bare id string and returns the list the cloud answers with.
     */
    suspend fun deleteBrabeTec(id: String): List<BrabeTecApiModel> =
        networkClient.request<List<BrabeTecApiModel>>(
            Method.Delete,
            path = HttpEndpoints.FallbackPath("wifiNetwork/accessZones/{accessZoneId}"),
            pathParams = PathParameters("accessZoneId" to id)
        ).value
}
