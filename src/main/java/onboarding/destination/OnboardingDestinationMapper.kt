/*
 * Maps presentation destinations raised during onboarding, mostly from the gateway-online step, to
 * navigation destinations that drive a NavController. map matches two fixed values by equality and
 * the remaining types by class. It converts any carried onboarding context into a UI model through
 * the injected presentation-to-UI mapper and wraps it in a destination whose navigate fires the
 * matching generated action. Unhandled destinations fall through to the injected global mapper,
 * and nothing happens on the NavController until navigate is called.
 */
package onboarding.destination

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.signin.SignInDestination
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import onboarding.actions.OnboardingDirections
import onboarding.advanced.AdvancedOnboardingDestination.DismissDestination
import onboarding.gatewayonline.ActionGatewayOnlineFragmentToAddNodesFragment
import onboarding.gatewayonline.ActionGatewayOnlineFragmentToVerifyWifiNetworkFragment
import onboarding.gatewayonline.ActionGatewayOnlineToFirmwareUpdateFragment
import onboarding.gatewayonline.ActionGatewayOnlineToMembershipStartFragment
import onboarding.gatewayonline.ActionGatewayOnlineToOptionalLteGatewayTransitionFragment
import onboarding.gatewayonline.ActionGatewayOnlineToWaitingForTelreTiaFragment
import onboarding.gatewayonline.presentation.FirmwareUpdateDestination
import onboarding.gatewayonline.presentation.MembershipStartsDestination
import onboarding.gatewayonline.presentation.OptionalLteNodeGatewayDestination
import onboarding.gatewayonline.presentation.VerifyWifiNetworkDestination
import onboarding.gatewayonline.presentation.WaitForSuperPodDestination
import onboarding.mapper.OnboardingContextPresentationToUiMapper

/**
 * The global mapper is the fallback for every destination not matched in map. The
 * presentation-to-UI mapper is used by the five context-carrying branches.
 */
class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val onboardingContextPresentationToUiMapper: OnboardingContextPresentationToUiMapper,
) : DestinationMapper {

    /**
     * The return type is inferred from the when expression, so each branch, including the global
     * fallback, must yield a NavigationDestination.
     */
    override fun map(presentationDestination: PresentationDestination) =
        when (presentationDestination) {
            // Matched with equals rather than is. It ignores any context and always maps to the
            // fixed add-nodes entry object below.
            SignInDestination -> OnboardingStartDestination
            // Dismissing advanced onboarding maps to the stateless object that opens the
            // onboarding_advanced destination.
            DismissDestination -> OnboardingAdvancedDestination
            is GlobalPresentationDestination.WebDestination -> WebViewUiDestination(presentationDestination.url)
            is MembershipStartsDestination -> MembershipStartsUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            is FirmwareUpdateDestination -> FirmwareUpdateUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            is OptionalLteNodeGatewayDestination -> OptionalLteNodeGatewayUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            is WaitForSuperPodDestination -> WaitForTelreTiaUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            is VerifyWifiNetworkDestination -> VerifyWifiNetworkUiDestination(
                onboardingContext = onboardingContextPresentationToUiMapper.map(presentationDestination.onboardingContext)
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * A stateless object visible within the module, so every SignInDestination shares this one
     * instance.
     */
    internal object OnboardingStartDestination : NavigationDestination {
        /**
         * Both arguments are fixed to ONBOARDING, so this entry always starts the add-nodes screen
         * in onboarding mode, whatever the caller's state.
         */
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            ActionGatewayOnlineFragmentToAddNodesFragment(
                OnboardingContextUiModel.ONBOARDING,
                AddNodesContextUiModel.ONBOARDING
            )
        )
    }

    /**
     * A stateless object for the advanced onboarding graph. It carries no arguments.
     */
    internal object OnboardingAdvancedDestination : NavigationDestination {
        /**
         * Navigates by resource id with null args and null options, using navController.navigate
         * directly instead of NavigationSafeUtils, unlike every other destination in this class.
         */
        override fun navigate(navController: NavController) =
            navController.navigate(R.id.onboarding_advanced, null, null)
    }

    /**
     * Built from FirmwareUpdateDestination with the context already mapped, so navigate does no
     * conversion.
     */
    private data class FirmwareUpdateUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            ActionGatewayOnlineToFirmwareUpdateFragment(onboardingContext)
        )
    }

    /**
     * Built from MembershipStartsDestination. The data class gives value equality over the single
     * context field.
     */
    private data class MembershipStartsUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            ActionGatewayOnlineToMembershipStartFragment(onboardingContext)
        )
    }

    /**
     * Built from OptionalLteNodeGatewayDestination. It leads into the optional LTE gateway
     * transition, which differs from the required transition handled by the Brade Via mapper.
     */
    private data class OptionalLteNodeGatewayUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            ActionGatewayOnlineToOptionalLteGatewayTransitionFragment(onboardingContext)
        )
    }

    /**
     * Built from VerifyWifiNetworkDestination. Its generated action uses the GatewayOnlineFragment
     * prefix, unlike the three actions above.
     */
    private data class VerifyWifiNetworkUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            ActionGatewayOnlineFragmentToVerifyWifiNetworkFragment(onboardingContext)
        )
    }

    /**
     * Built from WaitForSuperPodDestination. The presentation type and the generated action have
     * different names, so this branch is the only link between them.
     */
    private data class WaitForTelreTiaUiDestination(
        private val onboardingContext: OnboardingContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            ActionGatewayOnlineToWaitingForTelreTiaFragment(onboardingContext)
        )
    }

    /**
     * The only destination here holding a raw string rather than a context. The URL from the
     * WebDestination is passed unchanged to globalActionToWebView.
     */
    private data class WebViewUiDestination(private val url: String) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController,
            OnboardingDirections.globalActionToWebView(url)
        )
    }
}
