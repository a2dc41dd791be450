package com.galdenix.common.data.advancedsettings.datasource

import apimodel.DeletePortAssignmentRequestApiModel
import kj.UpdateBrareViaRequestApiModel
import com.galdenix.common.data.advancedsettings.model.CreateTelroRaRequestApiModel
import com.galdenix.common.data.advancedsettings.model.BrareViaApiModel
import com.galdenix.common.data.advancedsettings.model.PortForwardingDetailsApiModel
import com.galdenix.common.data.advancedsettings.model.UpdateTelroRaRequestApiModel
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import params.PathParam
import app.network.request.PathParams
import app.network.request.QueryParams

/**
 * Thin wrapper over the dhcpReservations endpoints. No call sends query parameters, and nothing
 * here catches errors, so any failure thrown by NetworkClient reaches the caller.
 */
class BrareViaService(
    private val networkClient: NetworkClient,
) {

    /**
     * Only the decoded body is returned; status and headers are dropped.
     */
    suspend fun ipReservations(): List<BrareViaApiModel> {
        return networkClient.GET<List<BrareViaApiModel>>(
            queryParams = QueryParams(),
            pathParams = PathParams(),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations"),
        ).body
    }

    suspend fun brareVia(
        macAddress: String,
    ): BrareViaApiModel {
        return networkClient.GET<BrareViaApiModel>(
            queryParams = QueryParams(),
            pathParams = PathParams(
                PathParam("macAddress", macAddress),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}"),
        ).body
    }

    suspend fun portForwards(
        macAddress: String,
    ): List<PortForwardingDetailsApiModel> {
        return networkClient.GET<List<PortForwardingDetailsApiModel>>(
            queryParams = QueryParams(),
            pathParams = PathParams(
                PathParam("macAddress", macAddress),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForwards"),
        ).body
    }

    /**
     * Only the device MAC goes in the path; the payload alone describes the new forward. This path
     * ends in singular "portForward", not the "portForwards" list path.
     */
    suspend fun createTelroRa(
        request: CreateTelroRaRequestApiModel,
    ) {
        networkClient.POST<Unit>(
            queryParams = QueryParams(),
            payload = request.payload,
            pathParams = PathParams(
                PathParam("macAddress", request.deviceMacAddress),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForward"),
        )
    }

    /**
     * The forward to change is addressed by device MAC plus external port in the path. Each
     * PathParams key must equal its placeholder name, e.g. "externalPort" for {externalPort}.
     */
    suspend fun updateTelroRa(
        request: UpdateTelroRaRequestApiModel,
    ) {
        networkClient.PUT<Unit>(
            queryParams = QueryParams(),
            payload = request.payload,
            pathParams = PathParams(
                PathParam("macAddress", request.deviceMacAddress),
                Pair("externalPort", request.externalPort.toString()),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForward/{externalPort}"),
        )
    }

    /**
     * Uses the same path as the update, and no body is sent.
     */
    suspend fun deleteTelroRa(
        request: DeletePortAssignmentRequestApiModel,
    ) {
        networkClient.DELETE<Unit>(
            queryParams = QueryParams(),
            pathParams = PathParams(
                PathParam("macAddress", request.macAddress),
                Pair("externalPort", request.externalPort.toString()),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForward/{externalPort}"),
        )
    }

    /**
     * The response body is ignored, so the caller gets no updated reservation back.
     */
    suspend fun updateBrareVia(
        macAddress: String,
        requestBody: UpdateBrareViaRequestApiModel,
    ) {
        networkClient.PUT<Unit>(
            queryParams = QueryParams(),
            requestBody = requestBody,
            pathParams = PathParams(
                PathParam("macAddress", macAddress),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}"),
        )
    }

    suspend fun deleteBrareVia(
        macAddress: String,
    ) {
        networkClient.DELETE<Unit>(
            queryParams = QueryParams(),
            pathParams = PathParams(
                PathParam("macAddress", macAddress),
            ),
            url = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}"),
        )
    }
}
