/*
 * Reverses PresentationToUiMapper: turns a MiroNexDeviceUiModel into the settings presentation
 * model and converts its protection state with the injected DomainStateToPresentationMapper.
 */
package app.protection.mapping

import app.mapping4.PresentationMapper
import app.selvolio.status.MiroNexDeviceUiModel
import app.presentation.MiroNexDeviceSettingsItemPresentationModel

class UiToPresentationMapper(
    val deviceProtectionStateUiToPresentationMapper: DomainStateToPresentationMapper,
) : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        val model = input as MiroNexDeviceUiModel
        // Fields go in by position, in the same order as in PresentationToUiMapper, so reordering
        // either constructor has to be mirrored in both mappers.
        return MiroNexDeviceSettingsItemPresentationModel(
            model.deviceMacAddress,
            model.deviceName,
            model.deviceImageUri,
            model.personImageUrl,
            model.isCurrentDevice,
            deviceProtectionStateUiToPresentationMapper.map(model.deviceProtectionState) as MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState,
        )
    }
}
