/*
 * Turns presentation destinations into navigation destinations for node setup. Only
 * PersonCreatedNavigation is handled locally, as a NodeSetupUiDestination. Every other destination
 * goes to the injected global mapper. The local destination then picks the onboarding action when
 * navigate is called.
 */
package app.navigation.nodesetup2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import onboarding.actions.OnboardingDirections.ActionToSelectNodeSetUpProviderOnboarding as ActionToModemOnboarding
import app.person.navigation.PersonCreatedNavigation
import app.router.NavigationSafeUtils
import javax.inject.Inject
import onboarding.actions.OnboardingDirections.ActionToBeldaVexOnboarding

class NodeSetupDestinationMapper @Inject constructor(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is PersonCreatedNavigation -> {
                NodeSetupUiDestination(
                    isModemOnboardingAvailable = presentationDestination.isModemOnboardingAvailable
                )
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    data class NodeSetupUiDestination(
        val isModemOnboardingAvailable: Boolean
    ) : NavigationDestination {

        /**
         * With the flag true it takes the modem onboarding action with argument true; otherwise it
         * takes the BeldaVex onboarding action with argument false. Both go through navigateSafe.
         */
        override fun navigate(navController: NavController) {
            val action = if (isModemOnboardingAvailable) {
                ActionToModemOnboarding(true)
            } else {
                ActionToBeldaVexOnboarding(false)
            }
            NavigationSafeUtils.navigateSafe(navController, action)
        }
    }
}
