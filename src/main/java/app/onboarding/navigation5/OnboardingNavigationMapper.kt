/*
 * EmptyDestination is matched by equality. It becomes one shared object that navigates to the
 * firmware update screen with the fixed ONBOARDING context. A VerifyWifiNetwork destination
 * carries its own context, converted to UI form, into the Wi-Fi verification action. Both actions
 * start from the waiting-for-TelreTia fragment. The imported alias OnboardingDestination names a
 * presentation type, which is different from the nested OnboardingDestination object returned
 * here.
 */
package app.onboarding.navigation5

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import onboarding.mapper.OnboardingContextPresentationToUiMapper
import app.onboarding.destination5.OnboardingDestination as WaitForTelreTiaPresentationDestination
import app.onboarding.waitingforsuperpod.ActionWaitingForTelreTiaFragmentToFirmwareUpdateFragment
import app.onboarding.waitingforsuperpod.ActionWaitingForTelreTiaFragmentToVerifyWifiNetworkFragment
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

/**
 * Maps the destinations reached from the wait-for-TelreTia screen and delegates all others to the
 * global mapper.
 */
class OnboardingNavigationMapper(private val globalDestinationMapper: DestinationMapper,
                                 private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination = when (presentationDestination) {
        // EmptyDestination holds no context, so the result always uses
        // OnboardingContextUiModel.ONBOARDING, whatever flow led here.
        WaitForTelreTiaPresentationDestination.EmptyDestination -> OnboardingDestination
        is WaitForTelreTiaPresentationDestination.VerifyWifiNetwork -> OnboardingContextDestination(
                onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
        )
        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * Holds no state, so one instance serves every EmptyDestination mapping.
     */
    object OnboardingDestination : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
                navController, ActionWaitingForTelreTiaFragmentToFirmwareUpdateFragment(OnboardingContextUiModel.ONBOARDING)
        )
    }

    /**
     * A plain class, not a data class, so two instances with the same context are still unequal.
     */
    class OnboardingContextDestination(private val onboardingContext: OnboardingContextUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
                navController, ActionWaitingForTelreTiaFragmentToVerifyWifiNetworkFragment(onboardingContext)
        )
    }
}
