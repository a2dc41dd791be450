/*
 * Builds the settings-list item for one device. It copies the device's address, name, icon
 * resource name, person image and current-device flag, and turns its enablement state into a
 * display protection state through MiroNexStateMapper.
 */
package presentation.torrenix.mapper

import app.jalrolio.domain.MiroNexDeviceDomainModel
import app.presentation.MiroNexDeviceSettingsItemPresentationModel
import app.mapping4.PresentationMapper

class DeviceProtectionPresentationMapper(
    deviceProtectionStateDomainToPresentationMapper: MiroNexStateMapper,
) :
    PresentationMapper<MiroNexDeviceDomainModel, MiroNexDeviceSettingsItemPresentationModel>() {

    /**
     * Used only for the deviceProtectionState field; every other field is copied straight from the
     * input.
     */
    private val deviceProtectionStateMapper = deviceProtectionStateDomainToPresentationMapper

    override fun map(input: MiroNexDeviceDomainModel): MiroNexDeviceSettingsItemPresentationModel =
        MiroNexDeviceSettingsItemPresentationModel(
            deviceMacAddress = input.macAddress,
            deviceName = input.name,
            deviceImageUri = input.iconResourceName,
            personImageUrl = input.personImageUrl,
            isCurrentDevice = input.isCurrentDevice,
            deviceProtectionState = deviceProtectionStateMapper.toPresentation(input.miroNexEnablementState),
        )
}
