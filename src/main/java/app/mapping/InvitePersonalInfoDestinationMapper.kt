/*
 * Maps destinations from the invite personal-info screen to navigation targets. An
 * InviteDestinationModel goes to profile settings, and every other destination is passed to the
 * global mapper.
 */
package app.mapping

import androidx.navigation.NavController
import com.plumewifi.plume.R
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import invite.InviteDestinationModel
import app.common.navigation.PresentationDestination

class InvitePersonalInfoDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is InviteDestinationModel -> InviteProfileSettingsDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * This singleton holds no state and fires one fixed navigation action, from the invite
     * personal-info fragment to the profile settings fragment.
     */
    object InviteProfileSettingsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.invite_personalinfo_fragment_to_invite_profilesettings_fragment)
        }
    }
}
