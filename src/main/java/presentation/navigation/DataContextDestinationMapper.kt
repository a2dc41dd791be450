/*
 * Turns presentation-level destinations into NavigationDestination objects that can drive a
 * NavController. The mapper handles three device-related destination types itself and hands every
 * other one to the injected global mapper, which lets it wrap that mapper. Each returned
 * destination keeps its argument until navigate is called. At that point it builds a navigation
 * action and passes the action's id and argument bundle to the NavController.
 */
package presentation.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.deviceowner.DeviceOwnerToNavigationMapper
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument.DeviceOwner
import presentation.destination3.DevicePresentationDestination.DeviceDetailsPresentationDestination
import presentation.destination3.DevicePresentationDestination.PersonDetailsPresentationDestination
import presentation.destination3.DevicePresentationDestination.UpdateDeviceDetailsPresentationDestination
import navigation.flexconnected.FlexConnectedDeviceToDeviceDetailsAction
import navigation.flexconnected.FlexConnectedDeviceToPersonDetailsAction
import navigation.flexconnected.FlexConnectedDeviceToUpdateDeviceDetailsAction

/**
 * Mapper that handles the destinations with data context itself and passes all other destinations
 * on to the global [DestinationMapper]
 */
class DataContextDestinationMapper(
    private val dataContextPresentationToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The three specific types are matched first; anything else, including other subtypes,
        // goes to globalDestinationMapper. For person details, the presentation's
        // deviceOwnerContext is converted to a DeviceOwner by the injected owner mapper.
        return when (presentationDestination) {
            is DeviceDetailsPresentationDestination -> MacAddressDestination(presentationDestination.macAddress)
            is PersonDetailsPresentationDestination -> DeviceOwnerDestination(dataContextPresentationToDeviceOwnerContextUiMapper.map(presentationDestination.deviceOwnerContext))
            is UpdateDeviceDetailsPresentationDestination -> EmptyDestination(presentationDestination.macAddress)
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}

/**
 * DataContextDestinationMapper NavigationDestination classes below
 */
class MacAddressDestination(private val macAddress: String) : NavigationDestination {
    override fun navigate(navController: NavController) {
        // Using let keeps the id and the argument bundle coming from the same action instance.
        FlexConnectedDeviceToDeviceDetailsAction(macAddress).let { navController.navigate(it.getId(), it.getArguments()) }
    }
}

class DeviceOwnerDestination(private val detailsContext: DeviceOwner) : NavigationDestination {
    override fun navigate(navController: NavController) {
        FlexConnectedDeviceToPersonDetailsAction(detailsContext).let { navController.navigate(it.getId(), it.getArguments()) }
    }
}

class EmptyDestination(private val macAddress: String) :
    NavigationDestination {
    /**
     * This is fixed at false, so this destination always builds the update-details action with its
     * second argument set to false.
     */
    private val extraEnabled: Boolean = false
    override fun navigate(navController: NavController) {
        FlexConnectedDeviceToUpdateDeviceDetailsAction(
            macAddress,
            extraEnabled
        ).let { navController.navigate(it.getId(), it.getArguments()) }
    }
}
