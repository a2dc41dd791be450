/*
 * Presentation destination naming a device by MAC address; instances compare by identity.
 */
package app.destination2

import app.common.navigation.PresentationDestination

class MacAddressDestination(
    val deviceMacAddress: String
) : PresentationDestination
