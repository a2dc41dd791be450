/*
 * Sets the navigation target for the IP address editor, optionally seeded with the current
 * address.
 */
package app.ipaddress

import app.common.navigation.PresentationDestination

data class IpAddressEditorPresentationDestination(val currentIpAddress: String? = null) :
    PresentationDestination
