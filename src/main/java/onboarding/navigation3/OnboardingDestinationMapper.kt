/*
 * Turns onboarding presentation destinations into navigation destinations that a NavController can
 * follow. Three onboarding cases each get their onboarding context converted to a UI model. That
 * model is wrapped in a destination whose navigate call hands the matching action from the
 * membership start screen to NavigationSafeUtils.navigateSafe. Anything else falls through to the
 * injected global mapper, so this class adds onboarding routes on top of it.
 */
package onboarding.navigation3

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.onboarding.navigation3.ActionMembershipStartFragmentToFirmwareUpdateFragment
import app.onboarding.navigation3.ActionMembershipStartFragmentToVerifyWifiNetworkFragment
import app.onboarding.navigation3.ActionMembershipStartFragmentToWaitingForTelreTiaFragment
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import onboarding.mapper.OnboardingContextPresentationToUiMapper
import onboarding.destination3.OnboardingPresentationDestination
import app.common.navigation.PresentationDestination

class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingContextUiToPresentationMapper: OnboardingContextPresentationToUiMapper
) : DestinationMapper {

    /**
     * Each of these three destinations keeps its context private and uses it only as the action's
     * argument; as data classes, two instances with equal contexts compare equal.
     */
    data class WaitingForTelreTiaDestination(
        private val onboardingContext: OnboardingContextUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(navController,
            ActionMembershipStartFragmentToWaitingForTelreTiaFragment(
                onboardingContext
            )
        )
    }

    data class FirmwareUpdateUiDestination(
        private val onboardingContext: OnboardingContextUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(navController,
            ActionMembershipStartFragmentToFirmwareUpdateFragment(
                onboardingContext
            )
        )
    }

    data class VerifyWifiNetworkUiDestination(
        private val onboardingContext: OnboardingContextUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(navController,
            ActionMembershipStartFragmentToVerifyWifiNetworkFragment(
                onboardingContext
            )
        )
    }

    /**
     * Chooses by the runtime type of the presentation destination, and each onboarding branch
     * reads onboardingContext from its matched subtype before converting it.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is OnboardingPresentationDestination.WaitingForTelreTiaPresentationDestination -> WaitingForTelreTiaDestination(
                onboardingContextUiToPresentationMapper.map(presentationDestination.onboardingContext)
            )
            is OnboardingPresentationDestination.FirmwareUpdatePresentationDestination -> FirmwareUpdateUiDestination(
                onboardingContextUiToPresentationMapper.map(presentationDestination.onboardingContext)
            )
            is OnboardingPresentationDestination.VerifyWifiNetworkPresentationDestination -> VerifyWifiNetworkUiDestination(
                onboardingContextUiToPresentationMapper.map(presentationDestination.onboardingContext)
            )
            else -> {
                // Every destination not handled above is delegated unchanged, so whatever the
                // global mapper does with an unknown input applies here too.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }
}
