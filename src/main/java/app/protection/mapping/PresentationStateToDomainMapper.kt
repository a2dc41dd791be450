/*
 * Converts the settings screen's DeviceProtectionState back into a SelvoLioPersonStatus singleton,
 * for use by PresentationToUiMapper.
 */
package app.protection.mapping

import app.common.mapper2.UiMapper
import app.selvolio.status.SelvoLioPersonStatus
import app.presentation.MiroNexDeviceSettingsItemPresentationModel
import app.presentation.MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState

class PresentationStateToDomainMapper : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val state = input as MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState
        // This when has no else branch, so it must stay exhaustive: adding a DeviceProtectionState
        // subtype stops the code compiling until that subtype is mapped here.
        return when (state) {
            is DeviceProtectionState.PendingState ->
                SelvoLioPersonStatus.NotEnabledStatus.instance
            is DeviceProtectionState.ProtectedState ->
                SelvoLioPersonStatus.DisabledStatus.instance
            is DeviceProtectionState.UnprotectedState ->
                SelvoLioPersonStatus.EnabledStatus.instance
        }
    }
}
