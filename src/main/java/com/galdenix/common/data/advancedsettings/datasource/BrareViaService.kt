/*
 * Wraps one remote resource, reservations keyed by MAC address plus the port forwards nested under
 * each, as suspend functions over the injected NetworkClient. Each method names an HTTP verb, a
 * path template whose brace placeholders match the keys given in PathParams, and empty query
 * parameters, then returns or discards the response's value. The only state is the client, and the
 * methods do not depend on one another, so any call order is accepted here.
 */
package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.source.network.request
import api.ApiEndpoint
import apimodel.DeletePortAssignmentRequestApiModel
import kj.UpdateBrareViaRequestApiModel
import com.galdenix.common.data.advancedsettings.model.CreateTelroRaRequestApiModel
import com.galdenix.common.data.advancedsettings.model.BrareViaApiModel
import com.galdenix.common.data.advancedsettings.model.PortForwardingDetailsApiModel
import com.galdenix.common.data.advancedsettings.model.UpdateTelroRaRequestApiModel
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.network.request.QueryParams

/**
 * Holds only the client; calls can run concurrently as far as this class is concerned.
 */
class BrareViaService(
    private val networkClient: NetworkClient,
) {

    /**
     * Fetches every reservation in one request with no path parameters.
     */
    suspend fun ipReservations(): List<BrareViaApiModel> {
        return networkClient.request<List<BrareViaApiModel>>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations"),
            pathParams = PathParams(),
            queryParams = QueryParams(),
        ).value
    }

    /**
     * Reads one reservation; the macAddress argument fills the {macAddress} segment of the path.
     */
    suspend fun brareVia(
        macAddress: String,
    ): BrareViaApiModel {
        return networkClient.request<BrareViaApiModel>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}"),
            pathParams = PathParams(
                Pair("macAddress", macAddress),
            ),
            queryParams = QueryParams(),
        ).value
    }

    /**
     * Lists port forwards under one reservation, using the plural portForwards segment, unlike the
     * singular segment the create, update and delete calls use.
     */
    suspend fun portForwards(
        macAddress: String,
    ): List<PortForwardingDetailsApiModel> {
        return networkClient.request<List<PortForwardingDetailsApiModel>>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForwards"),
            pathParams = PathParams(
                Pair("macAddress", macAddress),
            ),
            queryParams = QueryParams(),
        ).value
    }

    /**
     * The MAC address comes from request.deviceMacAddress and only request.payload is sent as the
     * body, so the address itself does not travel in the body.
     */
    suspend fun createTelroRa(
        request: CreateTelroRaRequestApiModel,
    ) {
        networkClient.request<Unit>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForward"),
            pathParams = PathParams(
                Pair("macAddress", request.deviceMacAddress),
            ),
            queryParams = QueryParams(),
            body = request.payload,
        ).value
    }

    /**
     * externalPort is turned into text for the path, so a port of 8080 becomes the segment 8080
     * after the MAC address.
     */
    suspend fun updateTelroRa(
        request: UpdateTelroRaRequestApiModel,
    ) {
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForward/{externalPort}"),
            pathParams = PathParams(
                Pair("macAddress", request.deviceMacAddress),
                Pair("externalPort", request.externalPort.toString()),
            ),
            queryParams = QueryParams(),
            body = request.payload,
        ).value
    }

    /**
     * Sends no body; the entry is picked only by request.macAddress and request.externalPort,
     * which reads a different field name than the create and update requests.
     */
    suspend fun deleteTelroRa(
        request: DeletePortAssignmentRequestApiModel,
    ) {
        networkClient.request<Unit>(
            ApiEndpoint.Delete,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}/portForward/{externalPort}"),
            pathParams = PathParams(
                Pair("macAddress", request.macAddress),
                Pair("externalPort", request.externalPort.toString()),
            ),
            queryParams = QueryParams(),
        ).value
    }

    /**
     * Sends requestBody whole as the PUT body, unlike the port forward calls that unwrap a
     * payload.
     */
    suspend fun updateBrareVia(
        macAddress: String,
        requestBody: UpdateBrareViaRequestApiModel,
    ) {
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}"),
            pathParams = PathParams(
                Pair("macAddress", macAddress),
            ),
            queryParams = QueryParams(),
            body = requestBody,
        ).value
    }

    /**
     * Removes the reservation named by macAddress, with no body.
     */
    suspend fun deleteBrareVia(
        macAddress: String,
    ) {
        networkClient.request<Unit>(
            ApiEndpoint.Delete,
            path = HttpEndpoints.FallbackPath("networkConfiguration/dhcpReservations/{macAddress}"),
            pathParams = PathParams(
                Pair("macAddress", macAddress),
            ),
            queryParams = QueryParams(),
        ).value
    }
}
