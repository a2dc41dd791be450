/*
 * Navigation destination that identifies a device by its MAC address.
 */
package device.identity

import app.common.navigation.PresentationDestination

data class DeviceDetails(
    val macAddress: String
) : PresentationDestination
