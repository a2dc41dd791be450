/*
 * Turns presentation destinations into navigation destinations. A
 * WanIpWifiSetupPresentationDestination becomes a WanIpWifiSetupUiDestination that holds the
 * network SSID. Every other destination goes to the injected global mapper, so this mapper only
 * adds the one case. Navigation happens later, when the caller calls navigate on the returned
 * destination with a NavController.
 */
package navigation.mapper

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.navigation.args2.GatewayNetworkSelectionFragmentToWanIpWifiSetupFragment
import app.router.NavigationSafeUtils
import wanip.setup.WanIpWifiSetupPresentationDestination

class NavigationDestinationMapper(private val globalDestinationMapper: DestinationMapper) : DestinationMapper {
  override fun map(presentationDestination: PresentationDestination): NavigationDestination {
    return when (presentationDestination) {
      is WanIpWifiSetupPresentationDestination -> WanIpWifiSetupUiDestination(presentationDestination.networkSsid)
      else -> globalDestinationMapper.map(presentationDestination)
    }
  }

  /**
   * Navigates through NavigationSafeUtils.navigateSafe, passing the network name as the directions
   * argument.
   */
  data class WanIpWifiSetupUiDestination(private val networkName: String) : NavigationDestination {
    override fun navigate(navController: NavController) {
      NavigationSafeUtils.navigateSafe(
        navController = navController,
        directions = GatewayNetworkSelectionFragmentToWanIpWifiSetupFragment(networkName),
      )
    }
  }
}
