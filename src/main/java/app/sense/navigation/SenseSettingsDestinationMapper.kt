/*
 * Sends the renew-membership request from the Sense settings screen to its fragment by action id,
 * and hands every other destination to the global mapper.
 */
package app.sense.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.sense.presentation.RenewMembershipPresentationDestination
import com.plumewifi.plume.R

class SenseSettingsDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is RenewMembershipPresentationDestination -> SenseSettingsToRenewMembershipDestination()
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * This is a class rather than an object, so map creates a new instance for each renew request
     * even though it holds no state.
     */
    private class SenseSettingsToRenewMembershipDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.senseSettingsFragment_to_RenewMembershipFragment
            )
        }
    }
}
