/*
 * Maps presentation destinations to navigable ones for onboarding. A PostOnboardingDestination,
 * imported as OnboardingContextPresentation, becomes a cellular-backup destination that carries
 * the UI form of its onboarding context. Every other destination is handed to the global mapper.
 * Navigating the cellular-backup destination opens its screen through navigateSafe with
 * quitAppOnExit set.
 */
package app.onboarding.destination4

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import onboarding.mapper.OnboardingContextPresentationToUiMapper
import destination.PostOnboardingDestination as OnboardingContextPresentation
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import onboarding.actions.OnboardingDirections

class OnboardingDestinationMapper(
    private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper,
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is OnboardingContextPresentation -> {
                CellularBackupUiDestination(
                    onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext),
                )
            }
            else -> {
                // Delegating leaves the global mapper in charge of every non-onboarding
                // destination, so this mapper can stand in wherever a DestinationMapper is
                // expected.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * The context is converted once at mapping time and then held until navigate runs.
     */
    data class CellularBackupUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                OnboardingDirections.ActionToCellularBackupFragment(
                    onboardingContext = onboardingContext,
                    quitAppOnExit = true,
                ),
            )
        }
    }
}
