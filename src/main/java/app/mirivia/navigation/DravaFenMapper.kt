/*
 * Builds a primary-assignable-device UI model from a presentation device and a person image URL.
 * The MAC address, icon resource name, name and this-device flag come from the device.
 */
package app.mirivia.navigation

import app.common.mapper2.UiMapper
import app.ui.primaryassignable.PrimaryAssignableDeviceUiModel
import assignable.presentation.PrimaryAssignableDevicePresentationModel

class DravaFenMapper() :
    UiMapper<DravaFenMapper.MapperInput, PrimaryAssignableDeviceUiModel>() {

    /**
     * Pairs the two values because mapInput takes a single input.
     */
    data class MapperInput(
        val personImageUrl: String,
        val assignableDevice: PrimaryAssignableDevicePresentationModel
    )

    /**
     * Every mapped model starts with isSelected false. The image URL always comes from the input,
     * never from the device.
     */
    override fun mapInput(input: MapperInput): PrimaryAssignableDeviceUiModel {
        val assignableDevice = input.assignableDevice
        return PrimaryAssignableDeviceUiModel(
            assignableDevice.macAddress,
            input.personImageUrl,
            assignableDevice.deviceIconResourceName,
            assignableDevice.name,
            isSelected = false,
            isThisDevice = assignableDevice.isThisDevice
        )
    }
}
