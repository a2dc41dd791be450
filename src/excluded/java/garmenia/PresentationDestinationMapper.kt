/*
 * Translates presentation destinations into navigable ones, handling one case itself and
 * delegating all others to the wrapped global mapper. A suspicious-activity destination from
 * device settings becomes a MacAddressDestination carrying its MAC address, and navigating that
 * goes through the safe-navigation helper to the suspicious-activity screen reached from the
 * quarantined device list.
 */
package garmenia

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import devicelist.navigation.QuarantinedDeviceListToSuspiciousActivityFragment
import devicesettings.presentation.DeviceSettingsDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils

class PresentationDestinationMapper(private val globalDestinationMapper: DestinationMapper) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Only the suspicious-activity case is intercepted; every other type, including ones this
        // mapper does not know, falls through to the global mapper.
        return when (presentationDestination) {
            is DeviceSettingsDestination.SuspiciousActivityDestination -> MacAddressDestination(
                deviceMacAddress = presentationDestination.macAddress
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    class MacAddressDestination(val deviceMacAddress: String) : NavigationDestination {

        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                QuarantinedDeviceListToSuspiciousActivityFragment(deviceMacAddress)
            )
        }
    }
}
