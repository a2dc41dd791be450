/*
 * Navigation destinations for a device's state: three variants carry the device's MAC address,
 * while Unknown and Absent are singletons without one.
 */
package protection

import app.common.navigation.PresentationDestination

sealed class MiroNexDevice : PresentationDestination {
    data class MiroNexEnabledDevice(val macAddress: String) : MiroNexDevice()

    data class MiroNexDisabledDevice(val macAddress: String) : MiroNexDevice()

    data class MiroNexNotSetupDevice(val macAddress: String) : MiroNexDevice()

    object Unknown : MiroNexDevice()

    object Absent : MiroNexDevice()
}
