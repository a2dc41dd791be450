/*
 * Routes navigation for the invite-person profile flow. A Closed profile action returns to the
 * people screen, and a confirmed e-mail moves on to the profile step, carrying that event's person
 * id and enabled flag. Everything else goes to the injected global mapper.
 */
package app.personprofile.mapping

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileAction
import com.plumewifi.plume.R
import app.navigation.args.InvitePersonConfirmEmailToUninvitedDravaFenProfileAction
import fj0.InvitePersonConfirmEmailNavigation

class PersonProfileDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The ConfirmedEmail branch builds a new lambda destination on each call because it captures
     * that event's own values, while Closed can reuse a stateless object.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Only Closed is intercepted here; Cancelled and Submitted fall through to the global
        // mapper, unlike in DravaFenProfileDestinationMapper.
        return if (presentationDestination is NewDravaFenProfileAction.Closed) {
            InvitePersonProfileSettingsToPeopleDestination
        } else if (presentationDestination is InvitePersonConfirmEmailNavigation.ConfirmedEmail) {
            // The uninvited person's invite: from the e-mail step to the profile step.
            NavigationDestination { it.navigate(InvitePersonConfirmEmailToUninvitedDravaFenProfileAction(presentationDestination.personId, presentationDestination.isEnabled)) }
        } else {
            globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Same pattern as the people route in DravaFenProfileDestinationMapper, but it uses the invite
     * screen's action id.
     */
    private object InvitePersonProfileSettingsToPeopleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.invite_person_profile_settings_fragment_to_people_fragment
            )
        }
    }
}
