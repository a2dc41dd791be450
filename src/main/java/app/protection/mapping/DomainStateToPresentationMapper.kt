/*
 * Converts a SelvoLioPersonStatus into the settings screen's DeviceProtectionState, undoing
 * PresentationStateToDomainMapper for the three statuses that mapper produces.
 */
package app.protection.mapping

import app.mapping4.PresentationMapper
import app.selvolio.status.SelvoLioPersonStatus
import app.presentation.MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState

class DomainStateToPresentationMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        // Any other input type throws ClassCastException, and statuses other than Disabled and
        // Enabled, such as NotEnabledStatus, fall to PendingState.
        val status = input as SelvoLioPersonStatus
        return when (status) {
            is SelvoLioPersonStatus.DisabledStatus ->
                DeviceProtectionState.ProtectedState
            is SelvoLioPersonStatus.EnabledStatus ->
                DeviceProtectionState.UnprotectedState
            else ->
                DeviceProtectionState.PendingState
        }
    }
}
