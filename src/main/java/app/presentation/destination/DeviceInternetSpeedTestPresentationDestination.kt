/*
 * Navigation destination carrying the node name the speed test is for.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination

data class DeviceInternetSpeedTestPresentationDestination(val nodeName: String) :
    PresentationDestination
