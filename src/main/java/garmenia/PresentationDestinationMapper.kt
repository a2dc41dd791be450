/*
 * Maps the quarantined device list's destinations to navigation. A device's details open its
 * suspicious activity screen by MAC address, and every other destination goes to the global
 * mapper.
 */
package garmenia

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import devicelist.navigation.QuarantinedDeviceListToSuspiciousActivityFragment
import devicenavigation.QuarantinedDevicesPresentationDestination

/**
 * Destinations of the quarantined devices list; anything else goes to the global mapper.
 */
class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is QuarantinedDevicesPresentationDestination.DeviceDetails -> SuspiciousActivityDestination(presentationDestination.macAddress)
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Holds the MAC address so that navigation runs later, when the destination is given a
     * NavController, rather than at mapping time.
     */
    class SuspiciousActivityDestination(val macAddress: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(QuarantinedDeviceListToSuspiciousActivityFragment(macAddress))
        }
    }
}
