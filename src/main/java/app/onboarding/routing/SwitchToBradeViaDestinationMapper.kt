/*
 * Maps the three switch-to-BradeVia presentation destinations to navigation destinations and hands
 * every other destination to the global mapper. For each of the three, the injected context mapper
 * first converts the switchToBradeViaContext into an OnboardingContextUiModel. That UI model is
 * stored in a small data class whose navigate method later fires the matching action from the
 * BradeVia fragment through the safe navigation helper. Mapping and navigating are separate steps:
 * map only builds the destination, and the caller invokes navigate with its NavController.
 */
package app.onboarding.routing

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.nav.ActionSwitchToBradeViaFragmentToNortaTorFragment
import app.onboarding.nav.ActionSwitchToBradeViaFragmentToWaitingForTelreTiaFragment
import app.onboarding.nav.SwitchToBradeViaFragmentToCellularActivationFragment
import app.router.NavigationSafeUtils
import app.marker2.SwitchToBradeViaNavigation
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import onboarding.bradevia.mapping.OnboardingContextMapper

class SwitchToBradeViaDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val switchToBradeViaContextToOnboardingContextPresentationToUiMapper: OnboardingContextMapper
) : DestinationMapper {
    /**
     * The context is converted only for the three BradeVia destination types. Any other type
     * reaches the else branch untouched, and what it maps to is left to the global mapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is SwitchToBradeViaNavigation.NortaTorCardPresentationDestination -> {
                NortaTorCardUiDestination(
                    switchToBradeViaContextToOnboardingContextPresentationToUiMapper.map(
                        presentationDestination.switchToBradeViaContext
                    )
                )
            }

            is SwitchToBradeViaNavigation.CellularActivationPresentationDestination -> {
                CellularActivationCompleted(
                    switchToBradeViaContextToOnboardingContextPresentationToUiMapper.map(
                        presentationDestination.switchToBradeViaContext
                    )
                )
            }

            is SwitchToBradeViaNavigation.WaitingForTelreTiaDestination -> {
                WaitingForTelreTiaUiDestination(
                    switchToBradeViaContextToOnboardingContextPresentationToUiMapper.map(
                        presentationDestination.switchToBradeViaContext
                    )
                )
            }

            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * Navigates from the BradeVia fragment to the cellular activation screen, carrying the
     * converted onboarding context as the action's argument.
     */
    data class CellularActivationCompleted(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            onboardingContext.let { context ->
                NavigationSafeUtils.navigateSafe(navController,
                    SwitchToBradeViaFragmentToCellularActivationFragment(context)
                )
            }
        }
    }

    /**
     * Navigates from the BradeVia fragment to the NortaTor card screen, passing the same kind of
     * converted onboarding context.
     */
    data class NortaTorCardUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            onboardingContext.let { context ->
                NavigationSafeUtils.navigateSafe(navController,
                    ActionSwitchToBradeViaFragmentToNortaTorFragment(
                        context
                    )
                )
            }
        }
    }

    /**
     * Navigates from the BradeVia fragment to the waiting-for-TelreTia screen, again passing the
     * converted onboarding context to the action.
     */
    data class WaitingForTelreTiaUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            onboardingContext.let { context ->
                NavigationSafeUtils.navigateSafe(navController, ActionSwitchToBradeViaFragmentToWaitingForTelreTiaFragment(context))
            }
        }
    }
}
