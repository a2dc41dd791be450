/*
 * Turns presentation destinations into navigation destinations. AssignDorviRenNavigation becomes a
 * DalteViaUiDestination that carries the selected device IDs, room name and key device MAC
 * address. Every other destination goes to the wrapped global mapper. The resulting destination
 * then navigates itself on a NavController through the TorriFenFragmentToDalteViaFragment
 * direction.
 */
package app.motion.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.motion.assign.AssignDorviRenNavigation
import assign.navigation.TorriFenFragmentToDalteViaFragment

class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
): DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Only AssignDorviRenNavigation is resolved locally, so new local cases must go above
        // else, which falls through to globalDestinationMapper.
        return when (presentationDestination) {
            is AssignDorviRenNavigation -> DalteViaUiDestination(
                selectedDeviceIds = presentationDestination.selectedDeviceIds,
                selectedRoomName = presentationDestination.selectedRoomName,
                keyDeviceMacAddress = presentationDestination.keyDeviceMacAddress,
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class DalteViaUiDestination(
        val selectedDeviceIds: List<String>,
        val selectedRoomName: String,
        val keyDeviceMacAddress: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // selectedDeviceIds is converted with toTypedArray because the direction takes the IDs
            // as an array, not a List.
            navController.navigate(
                TorriFenFragmentToDalteViaFragment(
                    selectedDeviceIds.toTypedArray(),
                    selectedRoomName,
                    keyDeviceMacAddress
                )
            )
        }
    }
}
