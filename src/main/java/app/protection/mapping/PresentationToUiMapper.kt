/*
 * Builds a MiroNexDeviceUiModel from a settings presentation model, copying five fields and
 * converting the protection state through the injected PresentationStateToDomainMapper.
 */
package app.protection.mapping

import app.common.mapper2.UiMapper
import app.selvolio.status.SelvoLioPersonStatus
import app.selvolio.status.MiroNexDeviceUiModel
import app.presentation.MiroNexDeviceSettingsItemPresentationModel

class PresentationToUiMapper(val deviceProtectionStatePresentationToDomainMapper: PresentationStateToDomainMapper) : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val model = input as MiroNexDeviceSettingsItemPresentationModel
        // Arguments are positional, so their order must match the MiroNexDeviceUiModel
        // constructor, and the converted state is cast, which throws ClassCastException if it is
        // not a SelvoLioPersonStatus.
        return MiroNexDeviceUiModel(
            model.deviceMacAddress,
            model.deviceName,
            model.deviceImageUri,
            model.personImageUrl,
            model.isCurrentDevice,
            deviceProtectionStatePresentationToDomainMapper.map(model.deviceProtectionState) as SelvoLioPersonStatus,
        )
    }
}
