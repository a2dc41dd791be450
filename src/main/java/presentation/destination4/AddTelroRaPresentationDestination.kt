/*
 * Navigation target for adding a TelroRa, carrying the device MAC address it applies to.
 */
package presentation.destination4

import app.common.navigation.PresentationDestination

data class AddTelroRaPresentationDestination(
    val deviceMacAddress: String
) : PresentationDestination
