/*
 * Sends device-related requests to a remote API through the shared NetworkClient and returns
 * decoded responses for the read calls. Each method creates a NetworkRequest.Builder, adds path,
 * parameters and an optional body, and builds the request with the client's host, basePath and
 * headers before calling send. Some methods set the path with path(). Others assemble the URL by
 * hand from the host and the path's fullPath and copy each client header onto the builder.
 * Renaming, person assignment and the app UUID update all PUT to the same devices/{mac} path and
 * differ only in the body they send.
 */
package com.galdenix.wifi.data.device.remote

import api.ApiEndpoint
import com.galdenix.source.network.send
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.device.model.DeviceApiModel
import devices.DeviceListApiResponse
import app.network.HttpEndpoints
import wifi.device.UpdateMobileAppDeviceUuidRequestApiModel as NetworkModel
import app.device.rename.DeviceRenameRequestApiModel
import app.network.request.PathParams
import app.network.request.QueryParams

class DeviceService(
    val networkClient: NetworkClient
) {

    /**
     * Deletes the device whose MAC address fills the mac placeholder; send is typed Unit because
     * nothing is returned to the caller.
     */
    suspend fun delete(macAddress: String) {
        val request = NetworkRequest.Builder(ApiEndpoint.Delete)
        request.path(HttpEndpoints.FallbackPath("devices/{mac}"))
        request.pathParameters("mac" to macAddress)
        val dispatchedRequest = request.build(networkClient.host, networkClient.basePath, networkClient.headers)
        networkClient.send<Unit>(dispatchedRequest)
    }

    /**
     * Fetches one device; unlike the other methods this template's placeholder is macAddress, so
     * the PathParams key must keep that name to match it.
     */
    suspend fun device(
        macAddress: String
    ): DeviceApiModel {
        val path = HttpEndpoints.FallbackPath("devices/{macAddress}")
        val pathParams = PathParams(
            "macAddress" to macAddress
        )
        val queryParams = QueryParams()
        val deviceRequest = NetworkRequest.Builder(ApiEndpoint.Get)
        // The URL is built by hand as https plus the host and the path's fullPath, not through
        // path().
        deviceRequest.url("https://${networkClient.host}/${path.fullPath}")
        deviceRequest.queryParameters(*queryParams.pairs)
        // Path parameters without a value are sent as empty strings
        deviceRequest.pathParameters(*pathParams.parameters.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        // Every client header is added to the builder one at a time before build also receives the
        // client's headers.
        networkClient.headers.forEach { deviceRequest.header(it) }
        val dispatchedRequest = deviceRequest.build(networkClient.host, networkClient.basePath, networkClient.headers)
        // The decoded DeviceApiModel is taken from the response's value.
        return networkClient.send<DeviceApiModel>(dispatchedRequest).value
    }

    /**
     * Lists devices; the daysOffline query parameter is fixed at 31 for every call, so callers
     * cannot change it.
     */
    suspend fun devices(): DeviceListApiResponse {
        val request = NetworkRequest.Builder(ApiEndpoint.Get)
        request.path(HttpEndpoints.FallbackPath("devices"))
        request.queryParameters("daysOffline" to "31")
        val dispatchedRequest = request.build(networkClient.host, networkClient.basePath, networkClient.headers)
        return networkClient.send<DeviceListApiResponse>(dispatchedRequest).value
    }

    /**
     * Sends the rename body as a PUT to devices/{mac}, the same path that assignPerson and
     * updateMobileAppDeviceUuid use.
     */
    suspend fun rename(macAddress: String, body: DeviceRenameRequestApiModel) {
        val path = HttpEndpoints.FallbackPath("devices/{mac}")
        val pathParams = PathParams(
            "mac" to macAddress
        )
        val queryParams = QueryParams()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.headers.forEach { request.header(it) }
        request.url("https://${networkClient.host}/${path.fullPath}")
        request.queryParameters(*queryParams.pairs)
        // Path parameters without a value are sent as empty strings
        request.pathParameters(*pathParams.parameters.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        request.requestBody(body)
        val dispatchedRequest = request.build(networkClient.host, networkClient.basePath, networkClient.headers)
        networkClient.send<Unit>(dispatchedRequest)
    }

    /**
     * Sets the device's owner; a null personId gives the device back to the household (the person-device
     * assignment's one write).
     */
    suspend fun assignPerson(macAddress: String, personId: String?) {
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
        request.path(HttpEndpoints.FallbackPath("devices/{mac}"))
        request.pathParameters("mac" to macAddress)
        request.requestBody(com.galdenix.wifi.data.device.model.DevicePersonAssignmentApiModel(personId))
        val dispatchedRequest = request.build(networkClient.host, networkClient.basePath, networkClient.headers)
        networkClient.send<Unit>(dispatchedRequest)
    }

    /**
     * The MAC address is read from the model, and the same model is sent as the body, so the path
     * and the payload always name the same device.
     */
    suspend fun updateMobileAppDeviceUuid(model: NetworkModel) {
        val path = HttpEndpoints.FallbackPath("devices/{mac}")
        val pathParams = PathParams(
            "mac" to model.macAddress
        )
        val queryParams = QueryParams()
        val request = NetworkRequest.Builder(ApiEndpoint.Put)
        networkClient.headers.forEach { request.header(it) }
        request.url("https://${networkClient.host}/${path.fullPath}")
        request.queryParameters(*queryParams.pairs)
        // Path parameters without a value are sent as empty strings
        request.pathParameters(*pathParams.parameters.map { (name, value) -> name to (value ?: "") }.toTypedArray())
        request.requestBody(model)
        val dispatchedRequest = request.build(networkClient.host, networkClient.basePath, networkClient.headers)
        networkClient.send<Unit>(dispatchedRequest)
    }
}
