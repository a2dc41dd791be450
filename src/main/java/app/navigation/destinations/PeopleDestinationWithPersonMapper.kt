/*
 * Maps person-details effects to navigation destinations and leaves every other destination to
 * globalDestinationMapper. Close goes to a fixed screen by action id, while ShowPerson carries its
 * personId into generated directions.
 */
package app.navigation.destinations

import androidx.navigation.NavController
import com.galdenix.residential.presentation.people.PersonDetailsEffect
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import people.navigation2.InvitePersonToConfirmEmailDirections
import app.common.navigation.PresentationDestination

class PeopleDestinationWithPersonMapper(
    val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination) =
        when (presentationDestination) {
            is PersonDetailsEffect.Close -> InvitePersonInfoFromActionSheetDestination
            is PersonDetailsEffect.ShowPerson -> PersonDetailsDestination(presentationDestination.personId)
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Not a data class, so each ShowPerson mapping builds a new instance that compares by
     * identity.
     */
    class PersonDetailsDestination(
        val personId: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The person id is passed through unchanged, with false as the directions' second
            // argument.
            navController.navigate(
                InvitePersonToConfirmEmailDirections(
                    personId,
                    false
                )
            )
        }
    }

    object InvitePersonInfoFromActionSheetDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Only works while the current destination defines this action id.
            navController.navigate(R.id.invitePersonActionSheet_to_invitePersonInfoFragment)
        }
    }
}
