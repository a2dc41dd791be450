/*
 * Resolves navigation for the network mode screen. A restart-device request becomes a fixed action
 * to the restart device fragment, and every other destination type goes to the global mapper, so
 * this mapper adds only that one route.
 */
package app.networkmode

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.restartdevice.RestartDevicePresentationDestination
import com.plumewifi.plume.R

class NetworkModeDestinationMapper(
  private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

  override fun map(presentationDestination: PresentationDestination): NavigationDestination =
    when (presentationDestination) {
      is RestartDevicePresentationDestination -> RestartDeviceDestination
      else -> globalDestinationMapper.map(presentationDestination)
    }

  /**
   * It holds no state, so one shared object serves every restart request.
   */
  private object RestartDeviceDestination : NavigationDestination {
    override fun navigate(navController: NavController) =
      navController.navigate(R.id.action_networkModeFragment_to_restartDeviceFragment)
  }
}
