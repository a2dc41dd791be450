/*
 * Sends freeze (timeout) requests for a device owner to a remote API through the shared
 * NetworkClient. Each method picks a path template by whether the owner is a specific person or
 * Unspecified, which maps to the unassigned-device group. It then fills path params whose keys
 * must match that template's placeholders. Every call is a suspend request, and all but delete
 * unwrap the response's value.
 */
package com.galdenix.wifi.data.timeout.remote

import api.ApiEndpoint
import app.network4.NoBody
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import app.network.HttpEndpoints
import devicetimeout.DeviceApiTimeoutInfo
import app.device.identity.Identity
import pairs.pairOf
import app.network.request.PathParams
import timeout.deviceowner.model.DeviceOwnerTimeoutClearRequestApiModel
import timeout.deviceowner.model.DeviceOwnerTimeoutRequestApiModel
import timeout.deviceowner.model.DeviceOwnerTimeoutResponseApiModel

/**
 * Holds no state of its own, so concurrent calls share only the injected NetworkClient.
 */
class DeviceOwnerTimeoutService(
    private val networkClient: NetworkClient,
) {

    /**
     * Returns the request result itself, not its value, and sends no body argument.
     */
    suspend fun delete(request: DeviceOwnerTimeoutClearRequestApiModel) = networkClient.request<Unit>(
        ApiEndpoint.Delete,
        path = HttpEndpoints.FallbackPath(
            when (request.deviceOwner) {
                is Identity.PersonIdentity.Person -> "persons/{personId}/freeze/{template}"
                // Neither when has an else branch, so a new owner kind must be handled in both the
                // path and the params here.
                Identity.PersonIdentity.Unspecified -> "groupOfUnassignedDevices/freeze/{template}"
            }
        ),
        pathParams = when (val deviceOwner = request.deviceOwner) {
            is Identity.PersonIdentity.Unspecified -> PathParams(pairOf("template", request.templateId))
            is Identity.PersonIdentity.Person -> PathParams(
                pairOf("personId", deviceOwner.personId),
                pairOf("template", request.templateId),
            )
        }
    )

    /**
     * Always targets the unassigned-device group and uses no placeholders, so it passes empty
     * PathParams.
     */
    suspend fun freezePolicy(): DeviceApiTimeoutInfo = networkClient.request<DeviceApiTimeoutInfo>(
        ApiEndpoint.Get,
        path = HttpEndpoints.FallbackPath("groupOfUnassignedDevices/freezePolicy"),
        pathParams = PathParams(),
    ).value

    /**
     * Applies a timeout template as a path segment with NoBody, while the Person path uses the key
     * personsId rather than personId as in delete.
     */
    suspend fun putSelraNex(
        deviceOwner: Identity.PersonIdentity,
        timeoutTemplate: String,
    ): DeviceOwnerTimeoutResponseApiModel = networkClient.request<DeviceOwnerTimeoutResponseApiModel>(
        ApiEndpoint.Put,
        path = HttpEndpoints.FallbackPath(
            when (deviceOwner) {
                is Identity.PersonIdentity.Person -> "persons/{personsId}/freeze/{template}"
                // With an Unspecified owner, only the template placeholder is filled.
                Identity.PersonIdentity.Unspecified -> "groupOfUnassignedDevices/freeze/{template}"
            }
        ),
        pathParams = when (deviceOwner) {
            is Identity.PersonIdentity.Unspecified -> PathParams(pairOf("template", timeoutTemplate))
            is Identity.PersonIdentity.Person -> PathParams(
                pairOf("personsId", deviceOwner.personId),
                pairOf("template", timeoutTemplate),
            )
        },
        body = NoBody,
    ).value

    /**
     * Sends the timeout settings in the body under the fixed autoExpire segment instead of a
     * template id.
     */
    suspend fun putTimeout(
        deviceOwner: Identity.PersonIdentity,
        requestBody: DeviceOwnerTimeoutRequestApiModel,
    ): DeviceOwnerTimeoutResponseApiModel = networkClient.request<DeviceOwnerTimeoutResponseApiModel>(
        ApiEndpoint.Put,
        path = HttpEndpoints.FallbackPath(
            when (deviceOwner) {
                Identity.PersonIdentity.Unspecified -> "groupOfUnassignedDevices/freeze/autoExpire"
                is Identity.PersonIdentity.Person -> "persons/{personsId}/freeze/autoExpire"
            }
        ),
        pathParams = when (deviceOwner) {
            // The unassigned-group path has no placeholders, so no params are needed.
            Identity.PersonIdentity.Unspecified -> PathParams()
            is Identity.PersonIdentity.Person -> PathParams(pairOf("personsId", deviceOwner.personId))
        },
        body = requestBody,
    ).value
}
