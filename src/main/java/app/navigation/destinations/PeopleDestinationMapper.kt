/*
 * Maps the three PeopleAction cases to fixed screens reached from the create-persons action sheet
 * and passes every other destination to globalDestinationMapper. Each destination is a stateless
 * object, so the same instance comes back on every call, and none uses data from the action that
 * chose it.
 */
package app.navigation.destinations

import androidx.navigation.NavController
import com.galdenix.residential.presentation.people.PeopleAction
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import people.navigation2.CreatePersonsActionSheetToPersonInfoFragmentDirections
import app.common.navigation.PresentationDestination

class PeopleDestinationMapper(
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination) =
        when (presentationDestination) {
            is PeopleAction.Added -> ManagePersonDestination
            is PeopleAction.Removed -> InvitePersonInfoDestination
            is PeopleAction.Refreshed -> InvitePersonActionSheetDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    object ManagePersonDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The directions get fixed arguments, so nothing from the Added action reaches the
            // person info screen.
            navController.navigate(
                CreatePersonsActionSheetToPersonInfoFragmentDirections("", false)
            )
        }
    }

    object InvitePersonInfoDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigating by a bare action id needs the current destination to define that action,
            // otherwise the Navigation library throws IllegalArgumentException.
            navController.navigate(R.id.createPersonsActionSheet_to_invitePersonInfoFragment)
        }
    }

    object InvitePersonActionSheetDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Same rule as above: the current destination must be the one that defines this
            // action.
            navController.navigate(R.id.createPersonsActionSheet_to_invitePersonActionSheet)
        }
    }
}
