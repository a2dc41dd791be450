/*
 * Turns a presentation device group into its UI form: the devices go through the device mapper
 * first, then the group kind picks the shape.
 */
package ui.freeze.mapper

import android.content.res.Resources
import com.plumewifi.plume.R
import app.common.mapper2.UiMapper
import freeze.presentation.DeviceGroup
import freeze.ui.FreezeDeviceGroup

class FreezeDeviceGroupUiMapper(
    val resources: Resources,
    val freezeDevicePresentationToUiMapper: FreezeDevicePresentationToUiMapper,
) : UiMapper<DeviceGroup, FreezeDeviceGroup>() {

    override fun mapInput(input: DeviceGroup): FreezeDeviceGroup {
        // Mapped once before branching so both group kinds share the result.
        val mappedDevices = input.devices.map(freezeDevicePresentationToUiMapper::map)

        // A location gets a fixed localized title; a person uses the person's name as its title.
        return when (input) {
            is DeviceGroup.Location -> FreezeDeviceGroup.Location(
                title = resources.getString(R.string.freeze_schedule_details_location_title),
                devices = mappedDevices
            )

            is DeviceGroup.Person -> FreezeDeviceGroup.Person(
                personId = input.personId,
                personImageUrl = input.personImageUrl,
                title = input.personName,
                devices = mappedDevices,
            )
        }
    }
}
