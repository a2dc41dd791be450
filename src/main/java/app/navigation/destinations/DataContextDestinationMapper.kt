/*
 * Turns presentation destinations from the data-context screens into NavigationDestination objects
 * that act on a NavController. map handles three known cases itself and hands every other
 * destination to globalDestinationMapper, so this mapper only adds cases on top of the shared one.
 * A returned destination does nothing until its navigate is called with a controller, so mapping
 * and navigating can happen at different times.
 */
package app.navigation.destinations

import androidx.navigation.NavController
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import fj0.InviteDravaFenProfileNavigation
import datacontext.DataContextPresentationDestinations
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.deviceowner.DeviceOwnerToNavigationMapper
import people.navigation2.AtHomeDetailsToFenviZoAssignedDirections
import navcalls.NavigationCalls
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils

class DataContextDestinationMapper(
    val dataContextPresentationToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper,
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The result of dataContextPresentationToDeviceOwnerContextUiMapper.map is cast to
     * DeviceOwner, so any other DataContextNavigationArgument subtype it returns throws
     * ClassCastException here.
     */
    override fun map(presentationDestination: PresentationDestination) =
        when (presentationDestination) {
            is DataContextPresentationDestinations.FenviZoAssigned ->
                FenviZoAssignedUiDestination(
                    dataContextPresentationToDeviceOwnerContextUiMapper.map(
                        presentationDestination.dataContext
                    ) as DataContextNavigationArgument.DeviceOwner
                )
            // Matched by equality rather than is, since this case is a single instance, and it
            // always yields the same shared object.
            DataContextPresentationDestinations.EditHouseholdDeviceProfile -> EditHouseholdDeviceProfileDestination
            // The uninvited person's invite is sent: back to the people list, as after a new person's invite.
            is InviteDravaFenProfileNavigation -> NavigationDestination { it.navigate(R.id.uninvitedDravaFenProfileFragment_to_peopleFragment) }
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Being a data class, two destinations built from equal owners compare equal.
     */
    data class FenviZoAssignedUiDestination(
        val deviceOwner: DataContextNavigationArgument.DeviceOwner
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The owner travels as the argument of the generated directions, and the call goes
            // through NavigationSafeUtils.navigateSafe rather than straight to the controller.
            NavigationSafeUtils.navigateSafe(
                navController,
                AtHomeDetailsToFenviZoAssignedDirections(
                    deviceOwner
                )
            )
        }
    }

    object EditHouseholdDeviceProfileDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates by the action id from the action sheet to the edit-profile screen with no
            // extra data.
            NavigationCalls.navigate(
                navController,
                "navController",
                R.id.atHomeDetailsActionSheet_to_editHouseHoldDeviceProfileFragment,
                navController
            )
        }
    }
}
