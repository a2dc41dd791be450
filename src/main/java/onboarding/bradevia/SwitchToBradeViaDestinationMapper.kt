/*
 * Turns presentation destinations raised around the LTE gateway transition into navigation
 * destinations that open the SIM card, cellular activation or switch-to-router screens. map picks
 * a branch by the destination's type. It converts the carried onboarding context into a UI model
 * with one of two injected mappers and wraps that model in a private destination, whose navigate
 * builds the matching generated args. Destinations it does not recognise go to the injected global
 * mapper, so this class overrides only part of the routing. The NavController is not touched until
 * a caller invokes navigate on the returned object.
 */
package onboarding.bradevia

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.support.OnboardingContext
import onboarding.destination2.OnboardingDestination
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import onboarding.destination2.OnboardingDestination.CellularActivationPresentationDestination as CellularActivationDestination
import onboarding.destination2.OnboardingDestination.NortaTorCardPresentationDestination as NortaTorCardDestination
import onboarding.destination2.OnboardingDestination.SwitchToBradeViaPresentationDestination as SwitchToBradeViaDestination
import onboarding.mapper.OnboardingContextPresentationToUiMapper
import onboarding.navigation.args.ActionRequiredLteNodeGatewayTransitionFragmentToCellularActivationFragment as CellularActivationArgs
import onboarding.navigation.args.ActionRequiredLteNodeGatewayTransitionFragmentToNortaTorFragment as NortaTorCardArgs
import onboarding.navigation.args.ActionRequiredLteNodeGatewayTransitionFragmentToSwitchToBradeViaFragment as SwitchBradeViaArgs
import onboarding.bradevia.mapping.SwitchToBradeViaInputToContextMapper

/**
 * Six presentation types are handled, and each UI destination is shared by two of them. For the
 * last three types a null onboarding context is replaced by
 * OnboardingContext.SwitchToBradeViaInputOnboarding before mapping. A PutSimCardDestination with
 * no context, for example, still opens the SIM card screen, with the UI model mapped from
 * SwitchToBradeViaInputOnboarding.
 */
class SwitchToBradeViaDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper,
    private val onboardingContextToSwitchToBradeViaContextPresentationToUiMapper: SwitchToBradeViaInputToContextMapper
) : DestinationMapper {

    /**
     * The router-mode branch uses the switch-to-router-mode mapper through mapInput and produces a
     * SwitchToBradeViaContextUiModel, whereas the SIM and cellular branches keep the plain
     * onboarding context UI model.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is SwitchToBradeViaDestination -> SwitchBradeViaUiDestination(
                onboardingContextToSwitchToBradeViaContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            is NortaTorCardDestination -> NortaTorCardUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            is CellularActivationDestination -> CellularActivationUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            // The gateway transition's view model names these three by what it waits for: insert the SIM card, switch
            // a network mode that can't take the LTE node to router mode, and a pending LTE link, which activation shows.
            is OnboardingDestination.PutSimCardDestination -> NortaTorCardUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext ?: OnboardingContext.SwitchToBradeViaInputOnboarding)
            )

            is OnboardingDestination.UnsupportedGatewayDestination -> SwitchBradeViaUiDestination(
                onboardingContextToSwitchToBradeViaContextPresentationToUiMapper.map(presentationDestination.onboardingContext ?: OnboardingContext.SwitchToBradeViaInputOnboarding)
            )

            is OnboardingDestination.SplashSharedScreenDestination -> CellularActivationUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext ?: OnboardingContext.SwitchToBradeViaInputOnboarding)
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Reached from CellularActivationDestination and SplashSharedScreenDestination. It keeps the
     * already-mapped UI context until navigate runs, so mapping happens once, when map is called.
     */
    private data class CellularActivationUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        /**
         * Navigation goes through NavigationSafeUtils.navigateSafe with the gateway transition's
         * cellular-activation action args rather than calling navController.navigate directly.
         */
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            CellularActivationArgs(onboardingContext)
        )
    }

    /**
     * Reached from NortaTorCardDestination and PutSimCardDestination, both of which carry the
     * plain onboarding context UI model.
     */
    private data class NortaTorCardUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        /**
         * Wraps the context in the gateway transition's NortaTor action args and hands them to
         * navigateSafe.
         */
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            NortaTorCardArgs(onboardingContext)
        )
    }

    /**
     * This is the only destination here that holds a SwitchToBradeViaContextUiModel rather than
     * the plain onboarding context. It is reached from SwitchToBradeViaDestination and
     * UnsupportedGatewayDestination.
     */
    private data class SwitchBradeViaUiDestination(
        private val switchToBradeViaContextUiModel: SwitchToBradeViaContextUiModel,
    ) : NavigationDestination {
        /**
         * The switch-to-router-mode args take the specialised UI model, so a plain onboarding
         * context cannot be passed here.
         */
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            SwitchBradeViaArgs(switchToBradeViaContextUiModel)
        )
    }
}
