/*
 * Turns a person's protection status into the analytics setup state: disabled and enabled carry
 * over as they are, and every other status is reported as not set up.
 */
package jalrolio.protection

import app.selvolio.status.SelvoLioPersonStatus
import ohp.analytics.OhpEvent.OhpSetupState

class DeviceSettingsProtectionStateAnalyticsEventMapper {

    fun mapState(state: SelvoLioPersonStatus): OhpSetupState {
        return when (state) {
            is SelvoLioPersonStatus.DisabledStatus -> OhpSetupState.Disabled
            is SelvoLioPersonStatus.EnabledStatus -> OhpSetupState.Enabled
            else -> OhpSetupState.NotSetUp
        }
    }
}
