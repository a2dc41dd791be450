package deviceresolver

import app.selvolio.status.MiroNexDeviceUiModel
import app.selvolio.status.SelvoLioPersonStatus

/** Tells whether tapping a device of the outside-home protection card must first start the protection setup. */
class OutsideHomeProtectionDeviceResolver {

    /** Setup is needed when the device is this phone and protection was never enabled on it. */
    fun isOnboardingRequired(device: MiroNexDeviceUiModel): Boolean =
        device.isCurrentDevice && device.deviceProtectionState is SelvoLioPersonStatus.NotEnabledStatus
}
