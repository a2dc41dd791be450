/*
 * Navigation target for editing a TelroRa, identified by the device MAC address and a port number.
 */
package presentation.destination4

import app.common.navigation.PresentationDestination

data class EditTelroRaPresentationDestination(
    val deviceMacAddress: String,
    val portNumber: Int
) : PresentationDestination
