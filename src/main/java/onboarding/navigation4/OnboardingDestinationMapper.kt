/*
 * Translates onboarding MenuAction values into NavigationDestination objects and hands any other
 * PresentationDestination to a global DestinationMapper. Callers call map and then navigate on the
 * result with a NavController. The data destinations carry their arguments as properties; the
 * object destinations navigate by a fixed action id.
 */
package onboarding.navigation4

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import directions.NavigationDirections
import app.onboarding.navigation4.MenuAction
import app.router.NavigationSafeUtils
import app.ui.location.LocationsFragmentToLocationActionSheet
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.plumewifi.plume.R
import onboarding.navigation.resolver.OnboardingSubdestinationMapper

/**
 * Being a DestinationMapper itself, it wraps globalDestinationMapper and can replace it wherever
 * one is expected.
 */
class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingSubdestinationMapper: OnboardingSubdestinationMapper
) : DestinationMapper {

    /**
     * Branches are checked top to bottom; a LocationMenuAction yields LocationActionDestination
     * with its three fields copied, and anything unmatched reaches globalDestinationMapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is MenuAction.Onboarding -> {
                // If onboardingSubdestinationMapper returns anything but an
                // OnboardingSubdestination, this cast throws ClassCastException before any
                // navigation.
                NavDestination.Onboarding(
                    destination = onboardingSubdestinationMapper.map(presentationDestination.destination)
                            as OnboardingSubdestination
                )
            }

            is MenuAction.ShowMenuAction -> NavDestination.SetupLocationNameNavDestination

            is MenuAction.LocationMenuAction -> NavDestination.LocationActionDestination(
                locationId = presentationDestination.locationId,
                locationName = presentationDestination.locationName,
                isCurrentLocation = presentationDestination.isCurrentLocation
            )

            is MenuAction.CloseMenuAction -> NavDestination.ExpiredMembershipNavDestination

            // Matched by equality rather than a type check.
            MenuAction.BackMenuAction -> NavDestination.HomeNavDestination

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Only SetupLocationNameNavDestination and LocationActionDestination extend this class; the
     * other nested types implement NavigationDestination directly.
     */
    sealed class NavDestination : NavigationDestination {
        object HomeNavDestination : NavigationDestination {
            override fun navigate(navController: NavController) {
                // navigate with a raw action id throws IllegalArgumentException when the current
                // destination cannot resolve that action.
                navController.navigate(R.id.locationsFragment_to_homeFragment)
            }
        }

        data class Onboarding(
            val destination: OnboardingSubdestination
        ): NavigationDestination {
            override fun navigate(navController: NavController) {
                // Uses the ONBOARDING add-nodes context and forwards the mapped subdestination to
                // the post-onboarding global action.
                NavigationSafeUtils.navigateSafe(
                    navController,
                    NavigationDirections.GlobalActionToPostOnboarding(
                        addNodesContext = AddNodesContextUiModel.ONBOARDING,
                        destination = destination
                    )
                )
            }
        }

        object SetupLocationNameNavDestination: NavDestination() {
            override fun navigate(navController: NavController) {
                NavigationSafeUtils.run {
                    navController.navigate(R.id.locationsFragment_to_setupLocationNameFragment)
                }
            }
        }

        data class LocationActionDestination(
            val locationId: String,
            val locationName: String,
            val isCurrentLocation: Boolean
        ): NavDestination() {
            override fun navigate(navController: NavController) {
                // All three location fields become arguments of the action-sheet directions
                // object.
                NavigationSafeUtils.navigateSafe(
                    navController,
                    LocationsFragmentToLocationActionSheet(
                        locationId = locationId,
                        locationName = locationName,
                        isCurrentLocation = isCurrentLocation
                    )
                )
            }
        }

        object ExpiredMembershipNavDestination: NavigationDestination {
            override fun navigate(navController: NavController) {
                // Same direct action-id call as HomeNavDestination, so the same exception applies.
                navController.navigate(R.id.locationsFragment_to_expiredMembershipFragment)
            }
        }
    }
}
