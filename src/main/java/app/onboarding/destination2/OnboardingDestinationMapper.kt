/*
 * Turns presentation destinations from the onboarding flow into navigation destinations. Only the
 * NortaTor Next destination is handled here: its onboarding context is converted to a UI model and
 * wrapped in a destination that navigates to the cellular activation screen. Every other
 * destination is passed to the global mapper, so this class only adds one case to it.
 */
package app.onboarding.destination2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import insertsimdestination.NortaTorDestination
import onboarding.mapper.OnboardingContextPresentationToUiMapper
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import onboarding.nortator.navigation.NortaTorFragmentToCellularActivationFragment

class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is NortaTorDestination.Next -> {
                CellularActivationCompletedUiDestination(onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext))
            }

            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * Holds the converted context and, when navigate is called, issues the
     * NortaTor-to-cellular-activation action through the safe navigation helper.
     */
    data class CellularActivationCompletedUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            onboardingContext.let { context ->
                NavigationSafeUtils.navigateSafe(navController,
                    NortaTorFragmentToCellularActivationFragment(context)
                )
            }
        }
    }
}
