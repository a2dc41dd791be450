/*
 * Builds the device-list model for one device by looking up its owner in a list of people.
 * MapperInput bundles the inputs, and map copies the device fields through while deriving the
 * owner's name, primary status and Flex membership.
 */
package app.devices.mapping

import app.device.models.DeviceDomainModel
import app.devices.model.DeviceListInformationDomainModel
import app.person.model2.PersonDomainModel
import devices2.NetworkId

class DeviceMapper {

    /**
     * Equality and hash cover all three fields, so inputs with an equal device, flag and people
     * list compare equal.
     */
    class MapperInput(
        val device: DeviceDomainModel,
        val isNetworkAccessLimited: Boolean,
        val people: List<PersonDomainModel>
    ) {
        override fun toString(): String {
            return "MapperInput(device=$device, isNetworkAccessLimited=$isNetworkAccessLimited, people=$people)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.devices.mapping.DeviceMapper.MapperInput) return false
            if (device != other.device) return false
            if (isNetworkAccessLimited != other.isNetworkAccessLimited) return false
            if (people != other.people) return false
            return true
        }

        override fun hashCode(): Int {
            var result = device.hashCode()
            result = 31 * result + (if (isNetworkAccessLimited) 1 else 0)
            result = 31 * result + people.hashCode()
            return result
        }
    }

    fun map(input: MapperInput): DeviceListInformationDomainModel {
        val people = input.people
        val device = input.device
        // If several people share the id, the first match wins; if none matches, person is null.
        val person = people.find { it.personId == device.personId }
        // A missing owner yields an empty name rather than null, and the same empty-string
        // fallback is applied to a null personId below.
        val personName = person?.name ?: ""
        // With no matching person the left side is null, so isPrimary is false unless the device's
        // MAC is null too.
        val isPrimary = person?.primaryDeviceMacAddress == device.macAddress

        // The arguments are positional, so their order must match the constructor. The last one is
        // true only when networkId is of type NetworkId.Flex.
        return DeviceListInformationDomainModel(
            device.macAddress,
            device.hostName,
            device.name,
            device.ipAddress,
            device.iconResourceName,
            device.personId ?: "",
            device.personImageUrl,
            device.networkId,
            personName,
            device.operatingSystemName,
            device.lastConnectedLocationName,
            device.lastConnectedAtTimestamp,
            device.category,
            device.brand,
            device.model,
            device.isConnected,
            device.isCurrentDevice,
            device.isRandomMacEnabled,
            isPrimary,
            input.isNetworkAccessLimited,
            device.deviceFreezeState,
            device.freezeState,
            device.plumeTypeIdentified,
            device.customerTypeIdentified,
            device.brabeTecType,
            device.networkId is NetworkId.Flex
        )
    }
}
