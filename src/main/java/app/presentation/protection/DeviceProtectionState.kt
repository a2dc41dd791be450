package app.presentation.protection

/**
 * Every state exposes the device name and whether it is this device, so callers can read both
 * without matching on the subtype.
 */
sealed class DeviceProtectionState(
    open val deviceName: String,
    open val isThisDevice: Boolean,
) {
    /** The problem-report card shows once the device has set protection up (its client then has a report to send). */
    val isSubmitProblemReportVisible: Boolean
        get() = this !is NotPreviouslySetUp

    data class NotPreviouslySetUp(
        override val deviceName: String,
        override val isThisDevice: Boolean,
    ) : DeviceProtectionState(deviceName, isThisDevice)

    data class Disabled(
        override val deviceName: String,
        override val isThisDevice: Boolean,
    ) : DeviceProtectionState(deviceName, isThisDevice)

    /**
     * Only the enabled state tracks notifications, since they apply only while protection is on.
     */
    data class Enabled(
        override val deviceName: String,
        val isProtectionStateChangedNotificationsEnabled: Boolean,
        override val isThisDevice: Boolean,
    ) : DeviceProtectionState(deviceName, isThisDevice)
}
