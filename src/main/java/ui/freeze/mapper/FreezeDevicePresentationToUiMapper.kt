/*
 * Copies a device's MAC address, name and icon URL from the presentation model into the UI model
 * unchanged, one field each.
 */
package ui.freeze.mapper

import app.common.mapper2.UiMapper
import freeze.presentation.FreezeDevicePresentationModel
import freeze.ui.FreezeDeviceUiModel

class FreezeDevicePresentationToUiMapper :
    UiMapper<FreezeDevicePresentationModel, FreezeDeviceUiModel>() {

    override fun mapInput(input: FreezeDevicePresentationModel): FreezeDeviceUiModel {
        return FreezeDeviceUiModel(
            deviceMacAddress = input.deviceMacAddress,
            deviceName = input.deviceName,
            deviceIconUrl = input.deviceIconUrl
        )
    }
}
