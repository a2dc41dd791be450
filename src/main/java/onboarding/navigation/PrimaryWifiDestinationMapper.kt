/*
 * Resolves the primary Wi-Fi password destination to an action that opens the password editing
 * screen, and delegates every other destination to a global mapper. The map method forwards to the
 * public mapDestination, so both entry points give the same result.
 */
package onboarding.navigation

import accesscontrol.PrimaryWifiPasswordDestination
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.plumewifi.plume.R

class PrimaryWifiDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination = mapDestination(presentationDestination)

    fun mapDestination(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is PrimaryWifiPasswordDestination -> PrimaryWifiPasswordAction
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object PrimaryWifiPasswordAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The action id must be reachable from the current destination, otherwise
            // NavController throws.
            navController.navigate(R.id.primaryWifiPasswordActionSheet_to_editPrimaryWifiPasswordFragment)
        }
    }
}
