/*
 * Turns onboarding presentation destinations into navigation destinations whose actions all start
 * from the optional LTE gateway transition fragment. map checks for four
 * OnboardingPresentationDestination subtypes. For each one, it converts the carried onboarding
 * context to its UI model through the injected mapper and wraps it in the matching nested data
 * class. Any other destination is passed unchanged to globalDestinationMapper, so this mapper sits
 * in front of the global one as a chain. Nothing moves until navigate is later called with a
 * NavController. Each nested destination then builds its generated action from the stored context
 * and hands it to NavigationSafeUtils.navigateSafe.
 */
package app.onboarding.destination6

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import onboarding.mapper.OnboardingContextPresentationToUiMapper
import app.onboarding.nav2.ActionOptionalLteGatewayTransitionFragmentToFirmwareUpdateFragment as ActionToFirmwareUpdateFragment
import app.onboarding.nav2.ActionOptionalLteGatewayTransitionFragmentToMembershipStartFragment as ActionToMembershipStartsFragment
import app.onboarding.nav2.ActionOptionalLteGatewayTransitionFragmentToVerifyWifiNetworkFragment as ActionToVerifyWifiNetworkFragment
import app.onboarding.nav2.ActionOptionalLteGatewayTransitionFragmentToWaitingForTelreTiaFragment as ActionToWaitForTelreTiaFragment
import onboarding.destination3.OnboardingPresentationDestination
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

class OnboardingDestinationMapper(private val globalDestinationMapper: DestinationMapper,
                                  private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper) : DestinationMapper {

    /**
     * The context is converted to its UI model at mapping time, not at navigation time. The
     * branches match disjoint subtypes with is, and the else branch means no destination is
     * rejected by this mapper itself.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination = when (presentationDestination) {
        is OnboardingPresentationDestination.MembershipStartsPresentationDestination -> MembershipStartsUiDestination(onboardingContextPresentationToUiMapper.map(
                presentationDestination.onboardingContext))
        is OnboardingPresentationDestination.WaitingForTelreTiaPresentationDestination -> WaitForTelreTiaUiDestination(onboardingContextPresentationToUiMapper.map(
                presentationDestination.onboardingContext))
        is OnboardingPresentationDestination.FirmwareUpdatePresentationDestination -> FirmwareUpdateUiDestination(onboardingContextPresentationToUiMapper.map(
                presentationDestination.onboardingContext))
        is OnboardingPresentationDestination.VerifyWifiNetworkPresentationDestination -> VerifyWifiNetworkUiDestination(onboardingContextPresentationToUiMapper.map(
                presentationDestination.onboardingContext))
        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * As a data class, two instances built from equal UI contexts compare equal and share a hash
     * code.
     */
    data class MembershipStartsUiDestination(val onboardingContext: OnboardingContextUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
                navController, ActionToMembershipStartsFragment(onboardingContext)
        )
    }

    /**
     * Targets the screen that waits for the TelreTia, passing the same UI context along.
     */
    data class WaitForTelreTiaUiDestination(val onboardingContext: OnboardingContextUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
                navController, ActionToWaitForTelreTiaFragment(onboardingContext)
        )
    }

    /**
     * Targets the firmware update screen with the converted context.
     */
    data class FirmwareUpdateUiDestination(val onboardingContext: OnboardingContextUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
                navController, ActionToFirmwareUpdateFragment(onboardingContext)
        )
    }

    /**
     * Targets the Wi-Fi network verification screen with the converted context.
     */
    data class VerifyWifiNetworkUiDestination(val onboardingContext: OnboardingContextUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
                navController, ActionToVerifyWifiNetworkFragment(onboardingContext)
        )
    }
}
