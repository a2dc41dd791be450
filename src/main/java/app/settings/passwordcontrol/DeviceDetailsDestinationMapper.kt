/*
 * Turns device details presentation destinations into NavigationDestination objects, each of which
 * acts on a NavController when navigate is called. map handles OnAssignNewPerson and NoOp itself
 * and hands every other destination to the injected globalDestinationMapper. This class therefore
 * only adds or overrides those two cases on top of the global mapping.
 */
package app.settings.passwordcontrol

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import directions.NavigationDirections.GlobalActionToPersonalInfoFragment as AssignNewPersonAction
import actionsheet.DeviceOwnerProfileAction
import com.galdenix.residential.presentation.devicedetails.DeviceDetailsAction
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DeviceDetailsDestinationMapper(private val globalDestinationMapper: DestinationMapper) :
    DestinationMapper {

    /**
     * Always opens the device owner profile action with the DeviceOwner.Location data context; it
     * takes no arguments, so one shared object serves every use.
     */
    object NavigateToDeviceOwnerLocation : NavigationDestination {
        override fun navigate(navController: NavController) {
            val destination = DataContextNavigationArgument.DeviceOwner.Location
            navController.navigate(DeviceOwnerProfileAction(destination))
        }
    }

    /**
     * Navigates to the personal info action for the given MAC address, passing false as the
     * action's second argument.
     */
    data class OnAssignNewPerson(val deviceMacAddressAssignedToPerson: String) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                AssignNewPersonAction(
                    deviceMacAddressAssignedToPerson,
                    false
                )
            )
        }
    }

    /**
     * A new object is created for each NoOp mapping; its navigate returns Unit without touching
     * the NavController.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is DeviceDetailsAction.OnAssignNewPerson ->
                OnAssignNewPerson(presentationDestination.macAddress)

            // NoOp leads nowhere: its destination does not navigate.
            DeviceDetailsAction.NoOp -> object : NavigationDestination {
                override fun navigate(navController: NavController) = Unit
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
