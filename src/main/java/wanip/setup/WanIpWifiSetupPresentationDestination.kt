/*
 * Navigation destination whose only value is the network SSID, usable wherever a
 * PresentationDestination is expected.
 */
package wanip.setup

import app.common.navigation.PresentationDestination

data class WanIpWifiSetupPresentationDestination(
    val networkSsid: String,
) : PresentationDestination
