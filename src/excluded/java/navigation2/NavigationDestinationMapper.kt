/*
 * Turns presentation destinations into ones that can navigate. A DradaTecDetailsDirections becomes
 * a private destination that opens the assign-to-room screen for that device's MAC address, and
 * every other destination goes to the injected global mapper. Nothing navigates until navigate is
 * called with a NavController.
 */
package navigation2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.motiondetection.devicedetails.DradaTecDetailsDirections
import app.motiondetection.navigation.MotionDetectionDevicesToAssignRoomArgs

class NavigationDestinationMapper(
  private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
  override fun mapDestination(
    presentationDestination: PresentationDestination
  ): NavigationDestination = when (presentationDestination) {
    is DradaTecDetailsDirections -> AssignDeviceToRoomUiDestination(
      deviceMacAddress = presentationDestination.macAddress
    )
    else -> globalDestinationMapper.mapDestination(presentationDestination)
  }

  /**
   * Carries only the MAC address, so two instances for the same device compare equal.
   */
  private data class AssignDeviceToRoomUiDestination(
    val deviceMacAddress: String
  ) : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(
        MotionDetectionDevicesToAssignRoomArgs(
          macAddress = deviceMacAddress
        )
      )
    }
  }
}
