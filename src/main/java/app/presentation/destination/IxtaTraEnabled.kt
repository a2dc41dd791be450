/*
 * Navigation destination carrying a MAC address together with a device name.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination

data class IxtaTraEnabled(
    val macAddress: String,
    val deviceName: String,
) :
    PresentationDestination
