/*
 * Each method makes one cloud call through NetworkClient.request, which builds the request on the
 * client's cloud host with its default path ids and headers and follows redirects in send. The
 * call returns a ResultWrapper whose value is read at once. Reads are GETs whose body is decoded
 * into the declared type. Writes send the given request model as the body, with POST for the
 * location and device policies and PUT for the unassigned-devices group and a person.
 */
package com.galdenix.torrenix.data.datasource.remote.service

import api.ApiEndpoint as Method
import app.network.HttpEndpoints
import app.network.request.PathParams
import app.protection.DeviceSecurityPolicyApiModel
import app.protection.UpdateLocationTorreNixSettingsRequestApiModel
import app.protection.UpdateTorreNixSettingsRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy

/**
 * The digital security policies of the location, its unassigned devices, a person and a device:
 * read and change.
 */
class SecuritySettingsService(private val networkClient: NetworkClient) {

    /**
     * Same path as updateLocationSettings, read with GET instead of POST.
     */
    suspend fun locationSecurityPolicy(): SecurityPolicy =
        networkClient.request<SecurityPolicy>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("securityPolicy")
        ).value

    suspend fun unassignedDevicesSecurityPolicy(): SecurityPolicy =
        networkClient.request<SecurityPolicy>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy")
        ).value

    /**
     * The {personId} placeholder in the path is replaced by the value under the matching
     * pathParams key.
     */
    suspend fun personSecurityPolicy(personId: String): SecurityPolicy =
        networkClient.request<SecurityPolicy>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy"),
            pathParams = PathParams("personId" to personId)
        ).value

    /** The device record carries its policy next to its MAC address. */
    suspend fun deviceSecurityPolicy(macAddress: String): DeviceSecurityPolicyApiModel =
        networkClient.request<DeviceSecurityPolicyApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy"),
            pathParams = PathParams("macAddress" to macAddress)
        ).value

    /** Unit means any response body is ignored; only failures surface as exceptions. */
    suspend fun updateLocationSettings(request: UpdateLocationTorreNixSettingsRequestApiModel) {
        networkClient.request<Unit>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("securityPolicy"),
            body = request
        ).value
    }

    /**
     * Takes the same request model as updateLocationSettings but sends it with PUT to the group's
     * own path.
     */
    suspend fun updateUnassignedDevicesSettings(request: UpdateLocationTorreNixSettingsRequestApiModel) {
        networkClient.request<Unit>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/securityPolicy"),
            body = request
        ).value
    }

    /**
     * Person and device updates share UpdateTorreNixSettingsRequestApiModel; the person's goes as
     * a PUT, the device's as a POST.
     */
    suspend fun updatePersonSettings(personId: String, request: UpdateTorreNixSettingsRequestApiModel) {
        networkClient.request<Unit>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("persons/{personId}/securityPolicy"),
            pathParams = PathParams("personId" to personId),
            body = request
        ).value
    }

    /**
     * The MAC address fills {macAddress} as in deviceSecurityPolicy, so the read and the write use
     * the same path.
     */
    suspend fun updateDeviceSettings(macAddress: String, request: UpdateTorreNixSettingsRequestApiModel) {
        networkClient.request<Unit>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("devices/{macAddress}/securityPolicy"),
            pathParams = PathParams("macAddress" to macAddress),
            body = request
        ).value
    }
}
