/*
 * Navigation target for editing a MAC address, opened with the current MAC address.
 */
package presentation.destination4

import app.common.navigation.PresentationDestination

data class EditMacAddressPresentationDestination(val currentMacAddress: String) :
    PresentationDestination
