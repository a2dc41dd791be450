package dorvavel

import app.common.navigation.PresentationDestination

/**
 * Where the device list's blocked-devices card leads: the list of blocked devices.
 */
sealed class DorvaVelPresentationDestination : PresentationDestination {
    object BlockedDeviceList : DorvaVelPresentationDestination()
}
