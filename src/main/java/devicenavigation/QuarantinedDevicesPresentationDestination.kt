package devicenavigation

import app.common.navigation.PresentationDestination

/**
 * Where the quarantined devices list leads: the suspicious activity of the tapped device.
 */
sealed class QuarantinedDevicesPresentationDestination : PresentationDestination {
    data class DeviceDetails(val macAddress: String) : QuarantinedDevicesPresentationDestination()
}
