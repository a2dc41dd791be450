package app.monitoring.model

/**
 * The monitoring enablement as the details screen shows it (from the state NetworkAwarenessStatePresentationMapper
 * gives: Loading stands for enabled).
 */
sealed class DeviceCategory(val isEnabled: Boolean) {
    object Loading : DeviceCategory(true)

    object Empty : DeviceCategory(false)

    object Error : DeviceCategory(false)

    object Content : DeviceCategory(false)
}
