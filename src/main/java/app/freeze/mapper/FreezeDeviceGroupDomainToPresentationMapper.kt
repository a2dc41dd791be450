/*
 * Converts a domain device group into its presentation form. Each contained device is handed to
 * the injected device mapper, so both group kinds present their devices the same way.
 */
package app.freeze.mapper

import freeze.presentation.DeviceGroup
import app.freeze2.FreezeDeviceGroup

import app.mapping4.PresentationMapper

class FreezeDeviceGroupDomainToPresentationMapper(
    private val freezeDeviceDomainToPresentationMapper: FreezeDeviceDomainToPresentationMapper
) : PresentationMapper<FreezeDeviceGroup, DeviceGroup>() {

    override fun map(input: FreezeDeviceGroup): DeviceGroup {
        // This when is an expression, so every FreezeDeviceGroup subtype needs a branch here;
        // devices keep their order, and an empty device list stays empty.
        return when (input) {
            is FreezeDeviceGroup.Location -> {
                DeviceGroup.Location(input.devices.map(freezeDeviceDomainToPresentationMapper::toPresentation))
            }
            is FreezeDeviceGroup.Person -> {
                DeviceGroup.Person(
                    personId = input.personId,
                    personImageUrl = input.personImageUrl,
                    personName = input.personName,
                    devices = input.devices.map(freezeDeviceDomainToPresentationMapper::toPresentation)
                )
            }
        }
    }
}
