/*
 * Routes presentation destinations for the WAN IP flow: the Wi-Fi setup destination becomes a
 * navigation action to the gateway online screen, and every other destination is passed to the
 * injected global mapper.
 */
package app.navigation.wanip

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.wanip.presentation.WanIpWifiSetupDestination
import com.plumewifi.plume.R

class WanIpNavigationDestinationMapper(private val globalDestinationMapper: DestinationMapper) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            WanIpWifiSetupDestination -> WanIpToGatewayOnlineAction
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object WanIpToGatewayOnlineAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The current destination must define this action, or NavController throws.
            navController.navigate(R.id.wanIpWifiSetupFragment_to_gatewayOnlineFragment)
        }
    }
}
