/*
 * Navigation destination carrying network name, password, WPA3 flag and invitation URL for
 * sharing.
 */
package app.sharing.wifi

import app.common.navigation.PresentationDestination

data class ShareWifiPresentationDestination(
    val ssid: String,
    val password: String,
    val isWpa3Enabled: Boolean,
    val invitationUrl: String
): PresentationDestination
