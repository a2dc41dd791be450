/*
 * Builds a person's domain status for the owner-device screen from the person's data model, the
 * current devices and the feature flags. It first finds "this device" among the supplied devices
 * and then checks whether the person owns that device. The injected mapper converts the access
 * type.
 */
package app.ui.ownerdevice

import app.device.domain.OwnerDeviceStatus
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import person.mapper.AccessTypeDataToDomainMapper

class DravaFenMapper(
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
) : DomainMapper<DravaFenMapper.MapperInput, OwnerDeviceStatus.Person>() {
    override fun map(input: MapperInput): OwnerDeviceStatus.Person {
        val person = input.person
        val id = person.personId
        val name = person.name
        val imageUrl = person.imageUrl
        val primaryDeviceMacAddress = person.primaryDeviceMacAddress
        val currentDeviceFromCurrentNetwork =
            input.devices.find { it.ipAddress == input.thisDeviceIpAddress || (it.isCurrentDeviceMobileAppUuid && it.isMiroNexEnabled) }
        // If no device matched, each MAC address is compared against null.
        val isAssigned = person.deviceMacAddresses.any { it == currentDeviceFromCurrentNetwork?.macAddress }
        // isTimeoutActive is true for every access state except Accessible, so frozen states count
        // as well.
        return OwnerDeviceStatus.Person(
            id = id,
            name = name,
            imageUrl = imageUrl,
            devicesCount = person.deviceMacAddresses.count(),
            primaryDeviceMacAddress = primaryDeviceMacAddress,
            hasThisDeviceAssigned = isAssigned,
            isConnectedNow = person.isConnectedNow,
            isTimeoutActive = person.internetAccessState !is InternetAccessStateDataModel.Accessible,
            connectionStateChangeTimestamp = person.connectionStateChangeTimestamp,
            isAiSecurityEnabled = input.isAiSecurityEnabled,
            isFreezeFeatureEnabled = input.isFreezeFeatureEnabled,
            accessType = accessTypeDataToDomainModelMapper.toDomain(person.accessType)
        )
    }

    data class MapperInput(
        val person: PersonDataModel,
        val devices: Collection<DeviceDataModel>,
        val thisDeviceIpAddress: String,
        val isAiSecurityEnabled: Boolean,
        val isFreezeFeatureEnabled: Boolean,
    )
}
