/*
 * Turns presentation destinations from the edit-person flow into navigation destinations, each of
 * which moves a NavController when its navigate is called. map handles five destinations that
 * carry a person id, wrapping each id in a small data class, and maps the Cancel and Done objects
 * to fixed singletons. Any other destination goes to the global mapper given at construction, so
 * this mapper only adds cases on top of it. A returned destination does nothing until navigate is
 * called with a controller.
 */
package people.navigation2

import androidx.navigation.NavController
import com.galdenix.residential.presentation.people.EditPersonDestination
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import people.navigation2.PersonDetailsFragmentToUpdateTorriFenFragment as UpdateTorriFenAction
import people.navigation2.PersonDetailsFragmentToUpdateDeviceProfileFragment as UpdateDeviceProfileAction
import people.navigation2.PersonDetailsFragmentToUpdateAppAccessPermissionFragment as UpdateAppAccessPermissionAction
import people.navigation2.PersonDetailsFragmentToInvitePersonConfirmEmailFragment as InvitePersonConfirmEmailAction

class PersonDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    /**
     * Each branch tests a distinct type or object, so branch order does not change the result.
     * Cancel and Done are matched by equality, not by type.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is EditPersonDestination.OnEditAssignedDevicesAction -> OnEditAssignedDevicesAction(
                personId = presentationDestination.personId
            )
            is EditPersonDestination.EditPersonalInfo -> EditPersonalInfo(
                personId = presentationDestination.personId
            )
            is EditPersonDestination.OnEditDeviceProfileAction -> OnEditDeviceProfileAction(
                personId = presentationDestination.personId
            )
            is EditPersonDestination.EltaVikPermission -> EltaVikPermission(
                personId = presentationDestination.personId
            )
            is EditPersonDestination.InvitePersonConfirmEmailDestination -> InvitePersonConfirmEmailDestination(
                personId = presentationDestination.personId
            )
            // Cancel leads back to the people list, while Done goes through
            // ShowLocationDestination to the details screen with the Location owner.
            EditPersonDestination.Cancel -> BackToPeopleDestination
            EditPersonDestination.Done -> ShowLocationDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * As a data class, two instances holding the same personId are equal. The id is private and is
     * used only by navigate.
     */
    data class OnEditAssignedDevicesAction(
        private val personId: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                UpdateTorriFenAction(personId = this.personId)
            )
        }
    }

    data class EditPersonalInfo(
        private val personId: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                PersonDetailsToEditPersonalInfoDirections(personId = this.personId)
            )
        }
    }

    data class OnEditDeviceProfileAction(
        private val personId: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                UpdateDeviceProfileAction(DataContextNavigationArgument.DeviceOwner.Person(this.personId))
            )
        }
    }

    data class EltaVikPermission(
        private val personId: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                UpdateAppAccessPermissionAction(personId = this.personId, true)
            )
        }
    }

    data class InvitePersonConfirmEmailDestination(
        private val personId: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                InvitePersonConfirmEmailAction(personId = personId, false)
            )
        }
    }

    object BackToPeopleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Unlike the other destinations, this one calls navigate directly with a raw action id
            // instead of going through navigateSafe, and it passes no arguments.
            navController.navigate(R.id.action_personDetailActionSheet_to_peopleFragment)
        }
    }

    object ShowLocationDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionPersonDetailToPersonDetailsDirections(
                    deviceOwnerContext = DataContextNavigationArgument.DeviceOwner.Location
                )
            )
        }
    }
}
