/*
 * Navigation destination carrying the MAC address of the device to show.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination

data class DeviceSettingsDestination(val macAddress: String) :
    PresentationDestination
