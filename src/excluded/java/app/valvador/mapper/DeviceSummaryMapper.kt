/*
 * Copies device metadata one-to-one into the summary UI model, with no conversion or defaulting,
 * so the presentation values reach the UI unchanged.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.summary.DeviceSummaryUiModel
import device.presentation2.DeviceMetadataPresentationModel

class DeviceSummaryMapper :
    UiMapper<DeviceMetadataPresentationModel, DeviceSummaryUiModel>() {

    override fun mapInput(input: DeviceMetadataPresentationModel): DeviceSummaryUiModel {
        // The presentation property spelled dchpHostName feeds the UI property dhcpHostName.
        return DeviceSummaryUiModel(
            connectedNodeName = input.lastConnectedNodeName,
            operatingSystem = input.operatingSystem,
            dhcpHostName = input.dchpHostName,
            ipAddress = input.ipAddress,
            macAddress = input.macAddress,
            isStationary = input.isStationary
        )
    }
}
