/*
 * Flattens the details of all event containers into one list and turns each detail into a device
 * security event. For each detail it finds the device config by MAC address and takes the later of
 * the device-wide and the per-IP allowance expiry. It also resolves the device name, the
 * protection type and the optional coordinates. A detail whose expiry is later than the current
 * time becomes an ApprovedDeviceEvent carrying that expiry, and any other detail becomes an
 * UnapprovedDeviceEvent. Output has one event per detail, in container order and then detail
 * order.
 */
package torrenix.mapping2

import androidx.fragment.app.orZero
import app.security.model2.TorreNixEventContainerDataModel
import app.security.model2.TorreNixEventDetailDataModel
import app.security.model2.RemoteAccessProtectionSecurityPolicyDataModel as RemoteAccessProtectionPolicyDataModel
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import app.dorreren.SecurityEventDomainModel
import time.CurrentTimeProvider

class SecurityEventMapper(
    torreNixEventProtectionTypeToDomainMapper: EventProtectionTypeMapper,
    coordinateToDomainMapper: CoordinatesMapper,
    private val currentTimeProvider: CurrentTimeProvider
) : DomainMapper<SecurityEventMapper.MapperInput, List<SecurityEventDomainModel.DeviceSecurityEvent>>() {

    private val eventProtectionTypeMapper = torreNixEventProtectionTypeToDomainMapper
    private val coordinateMapper = coordinateToDomainMapper

    override fun map(input: MapperInput): List<SecurityEventDomainModel.DeviceSecurityEvent> {
        val eventDetailDataModels = mutableListOf<TorreNixEventDetailDataModel>()
        input.events.forEach {
            eventDetailDataModels.addAll(it.eventDetails)
        }
        return eventDetailDataModels.map {
            // Only the first config with this detail's MAC is used; with none, allowedAtOrNull is
            // null and the event is unapproved.
            val deviceConfig = input.remoteConnections.deviceConfigList.find { deviceConfig ->
                deviceConfig.deviceMacAddress == it.deviceMacAddress
            }
            // Latest expiry of the device-wide or the per-IP allowance, null when none is set
            val allowedAtOrNull = deviceConfig?.run {
                val ipAddress = it.topLevelDomainOrIpAddress
                // orZero turns a missing expiry into a number, so the maxOf below always has two
                // values to compare.
                val allowAllRemoteConnectionEnabledAt = allowAllRemoteConnections?.expiresAt.orZero()
                // Finds the per-IP allowance by exact string equality with the detail's domain or
                // IP, and the first match wins.
                val allowRemoteConnectionForIpAtTime =
                    (allowRemoteConnections.find { ipData ->
                        ipData.ipAddress == ipAddress
                    }?.expiresAt).orZero()
                // Example: a missing device-wide expiry (0) and a per-IP expiry of 5000 give 5000,
                // while both missing give 0, which takeIf turns into null.
                maxOf(allowAllRemoteConnectionEnabledAt, allowRemoteConnectionForIpAtTime).takeIf { value ->
                    value > 0L
                }
            }
            // A MAC that matches no device gives an empty device name instead of an error.
            val foundDevice = it.deviceMacAddress.findDeviceName(input.devices)
            val protectionType =
                eventProtectionTypeMapper.toDomain(it.protectionType)
            // Coordinates stay null when the detail has none, and only present ones go through the
            // coordinate mapper.
            val coordinates =
                it.coordinate?.let { coordinate ->
                    coordinateMapper.toDomain(coordinate)
                }
            // An allowance that exists but has already expired yields an unapproved event, the
            // same as having no allowance.
            if (allowedAtOrNull != null && allowedAtOrNull > currentTimeProvider.currentTimeMillis()) {
                SecurityEventDomainModel.DeviceSecurityEvent.ApprovedDeviceEvent(
                    ipAddress = it.topLevelDomainOrIpAddress,
                    deviceName = foundDevice,
                    deviceMacAddress = it.deviceMacAddress,
                    protectionType = protectionType,
                    eventCount = it.eventCount,
                    city = it.city,
                    country = it.country,
                    coordinate = coordinates,
                    reportedAt = it.reportedAt,
                    expireAt = allowedAtOrNull
                )
            } else {
                SecurityEventDomainModel.DeviceSecurityEvent.UnapprovedDeviceEvent(
                    ipAddress = it.topLevelDomainOrIpAddress,
                    deviceName = foundDevice,
                    deviceMacAddress = it.deviceMacAddress,
                    protectionType = protectionType,
                    eventCount = it.eventCount,
                    city = it.city,
                    country = it.country,
                    coordinate = coordinates,
                    reportedAt = it.reportedAt
                )
            }
        }
    }

    /**
     * remoteConnections supplies the device config list that is searched again for every detail.
     */
    data class MapperInput(
        val events: Collection<TorreNixEventContainerDataModel>,
        val devices: Collection<DeviceDataModel>,
        val remoteConnections: RemoteAccessProtectionPolicyDataModel
    )

}
