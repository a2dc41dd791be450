package com.galdenix.wifi.data.mironex

import api.ApiEndpoint
import app.network.HttpEndpoints
import app.network.request.PathParams
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import deeplink.RegistrationDeeplinkApiModel
import deeplink.RegistrationDeeplinkRequestApiModel
import mironex.DeviceUuidRequestApiModel
import mironex.LocationIdentifierApiModel
import mironex.devicesettings.MiroNexDeviceSettingsRequestApiModel

/**
 * The location's outside-home protection ("ohp") on the cloud: the client's registration deeplink and location identifier,
 * this phone's client uuid, a device's settings.
 */
class MiroNexService(private val networkClient: NetworkClient) {

    suspend fun fetchRegistrationDeeplink(request: RegistrationDeeplinkRequestApiModel): RegistrationDeeplinkApiModel =
        networkClient.request<RegistrationDeeplinkApiModel>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("ohp/registrationDeeplink"),
            body = request
        ).value

    suspend fun getLocationIdentifier(): LocationIdentifierApiModel =
        networkClient.request<LocationIdentifierApiModel>(
            ApiEndpoint.Get,
            HttpEndpoints.FallbackPath("ohp/locationIdentifier")
        ).value

    suspend fun updateDeviceSettings(deviceMacAddress: String, request: MiroNexDeviceSettingsRequestApiModel) {
        networkClient.request<Unit>(
            ApiEndpoint.Patch,
            path = HttpEndpoints.FallbackPath("devices/{mac}/ohp"),
            pathParams = PathParams("mac" to deviceMacAddress),
            body = request
        )
    }

    /**
     * Tells the cloud this phone's data-traffic client uuid (`MiroNexRemoteDataSource.updateDeviceIdentifier` calls it with
     * these three values; its body is `DeviceUuidRequestApiModel`). The cloud finds the device by its LAN address, as for the
     * registration deeplink, and keeps the uuid in its "ohp" block.
     */
    suspend fun updateDeviceIdentifier(uuid: String?, ipv4: String?, ipv6: String?) {
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("ohp/deviceUuid"),
            body = DeviceUuidRequestApiModel(uuid = uuid.orEmpty(), lanIpiV4 = ipv4, lanIpV6 = ipv6)
        )
    }
}
