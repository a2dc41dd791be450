/*
 * Turns presentation destinations of the cellular backup screen into navigation destinations. The
 * four known ones become navigation actions that carry the mapped onboarding context, and every
 * other one goes to the global mapper. A returned destination does nothing until navigate is
 * called with a controller.
 */
package cellularbackupdestination

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.destination.PresentationDestination as CellularBackupDestination
import app.router.NavigationSafeUtils
import onboarding.bradevia.mapping.SwitchToBradeViaInputToContextMapper
import onboarding.cellularbackup.nav.ActionToCellularActivationFragment
import onboarding.cellularbackup.nav.ActionToNortaTorFragment
import onboarding.cellularbackup.nav.ActionToRequiredLteNodeGatewayTransitionFragment
import onboarding.cellularbackup.nav.ActionToSwitchToBradeViaFragment
import onboarding.mapper.OnboardingContextPresentationToUiMapper

/**
 * Maps the cellular backup screen's destinations to its actions (switching to gateway or router
 * mode, inserting the SIM card, activating the backup); anything else goes to the global mapper.
 */
class DestinationUiToPresentationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper,
    private val switchToBradeViaInputToContextMapper: SwitchToBradeViaInputToContextMapper
) : DestinationMapper {

    /**
     * The checks are by type, so a destination of any unlisted type falls through to the global
     * mapper instead of failing. Three branches map the context with the shared onboarding context
     * mapper; only the BradeVia branch uses switchToBradeViaInputToContextMapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is CellularBackupDestination.SwitchToGatewayPresentationDestination -> Action(
                ActionToRequiredLteNodeGatewayTransitionFragment(
                    onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
                )
            )
            is CellularBackupDestination.SwitchToBradeViaPresentationDestination -> Action(
                ActionToSwitchToBradeViaFragment(
                    switchToBradeViaInputToContextMapper.map(presentationDestination.onboardingContext)
                )
            )
            is CellularBackupDestination.NortaTorPresentationDestination -> Action(
                ActionToNortaTorFragment(
                    onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
                )
            )
            is CellularBackupDestination.CellularActivationPresentationDestination -> Action(
                ActionToCellularActivationFragment(
                    onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
                )
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Wraps directions so every branch returns the same navigation destination type. Being a data
     * class, two actions compare equal when their directions do.
     */
    private data class Action(private val directions: NavDirections) : NavigationDestination {
        /**
         * The directions are used only here, at navigation time; mapping itself never touches a
         * controller.
         */
        override fun navigate(navController: NavController) =
            NavigationSafeUtils.navigateSafe(navController, directions)
    }
}
