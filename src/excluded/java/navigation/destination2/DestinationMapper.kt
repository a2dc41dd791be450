/*
 * Maps presentation destinations to navigation destinations. The onboarding add-devices
 * destination becomes a local destination carrying its MAC address and device name, and every
 * other destination is handed to the wrapped global mapper. The result performs the move itself
 * when given a NavController.
 */
package navigation.destination2

import androidx.navigation.NavController
import app.common.destination.GlobalDestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import iot.onboarding.IxtaTraFragmentToAddDevicesAction
import iot.onboarding.presentation.IotOnBoardingAddDevicesPresentationDestination

class DestinationMapper(private val globalDestinationMapper: GlobalDestinationMapper) : GlobalDestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Only this one type is matched here; anything else falls through to the wrapped mapper,
        // so a new case added above else takes over that type's mapping.
        return when (presentationDestination) {
            is IotOnBoardingAddDevicesPresentationDestination -> ToIxtaTraAddDevices(
                macAddress = presentationDestination.macAddress,
                deviceName = presentationDestination.deviceName,
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class ToIxtaTraAddDevices(
        val macAddress: String,
        val deviceName: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                IxtaTraFragmentToAddDevicesAction(macAddress, deviceName)
            )
        }
    }
}
