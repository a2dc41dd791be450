/*
 * Navigation destination carrying only a MAC address; equal addresses give equal destinations.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination

data class IxtaTraDisabled(val macAddress: String) :
    PresentationDestination
