/*
 * Acts as a routing step in the onboarding navigation graph: as soon as it is created it reads the
 * destination argument, picks the matching navigation action and its arguments, and navigates
 * there, or goes up when the destination is BACK. It declares no view of its own, so it only
 * forwards.
 */
package com.galdenix.node.onboarding.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import com.plumewifi.plume.R
import onboarding.navigation.resolver.OnboardingDestinationResolverFragmentArgs
import onboarding.actions.OnboardingDirections

class OnboardingDestinationResolverFragment : Fragment() {

    private val args: OnboardingDestinationResolverFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed ONBOARDING context shared by the branches below; ADD_CELLULAR_BACKUP instead
        // passes the caller-provided args.onboardingContext, and the ADAPT_ branches pass
        // SETTINGS.
        val onboardingContext = OnboardingContextUiModel.ONBOARDING
        // The when is used as a value with no else branch, so it must name every destination; BACK
        // yields null to mean no forward navigation.
        val navDirections = when (args.destination) {
            // BeldaVexFlow and BeldaVexCompletionStep lead to the same action with the
            // same argument.
            OnboardingSubdestination.CONNECT_PIECES -> OnboardingDirections.actionToBeldaVexOnboarding(false)
            OnboardingSubdestination.PRIMARY_NETWORK -> ActionOnlyNavDirections(R.id.action_to_setupDefaultNetworkOnboarding)
            OnboardingSubdestination.FRONTHAUL -> ActionOnlyNavDirections(R.id.action_to_setupFronthaulNetworkOnboarding)
            OnboardingSubdestination.CAPTIVE_PORTAL -> ActionOnlyNavDirections(R.id.action_to_setupCaptivePortalNetworkOnboarding)
            OnboardingSubdestination.GATEWAY_ONLINE -> ActionOnlyNavDirections(R.id.action_to_gatewayOnlineOnboarding)
            OnboardingSubdestination.GATEWAY_CONNECT_PIECES -> OnboardingDirections.actionToGatewayBeldaVexOnboarding(false)
            // ADD_NODES forwards args.addNodesContext unchanged.
            OnboardingSubdestination.ADD_NODES -> OnboardingDirections.actionToAddNodesOnboarding(args.addNodesContext)
            OnboardingSubdestination.VERIFY_WIFI_NETWORK -> OnboardingDirections.actionToVerifyWifiNetworkFragment(onboardingContext)
            OnboardingSubdestination.WAITING_FOR_TELRETIA -> OnboardingDirections.actionToWaitingForTelreTiaOnboarding(onboardingContext)
            OnboardingSubdestination.UPDATE_FIRMWARE -> OnboardingDirections.actionToFirmwareUpdateOnboarding(onboardingContext)
            // DEFAULT falls back to the same BeldaVex onboarding action as CONNECT_PIECES, with
            // false.
            OnboardingSubdestination.DEFAULT -> OnboardingDirections.actionToBeldaVexOnboarding(false)
            OnboardingSubdestination.SETUP_PERSON -> ActionOnlyNavDirections(R.id.action_to_setupPersonFragment)
            OnboardingSubdestination.ADD_CELLULAR_BACKUP -> OnboardingDirections.actionToCellularBackupFragment(args.onboardingContext, true)
            OnboardingSubdestination.REQUIRED_LTE_NODE_GATEWAY -> OnboardingDirections.actionToRequiredLteNodeGatewayTransitionFragment(onboardingContext)
            OnboardingSubdestination.REQUIRED_LTE_NODE_ROUTER -> OnboardingDirections.actionToSwitchToBradeViaFragment(SwitchToBradeViaContextUiModel.ONBOARDING)
            // The ADAPT_ entries reuse the same two screens as the REQUIRED_ entries and differ
            // only in passing the settings context.
            OnboardingSubdestination.ADAPT_LTE_NODE_GATEWAY -> OnboardingDirections.actionToRequiredLteNodeGatewayTransitionFragment(OnboardingContextUiModel.SETTINGS)
            OnboardingSubdestination.ADAPT_LTE_NODE_ROUTER -> OnboardingDirections.actionToSwitchToBradeViaFragment(SwitchToBradeViaContextUiModel.SETTINGS)
            OnboardingSubdestination.NODE_SETUP_PROVIDER -> OnboardingDirections.actionToSelectNodeSetUpProviderOnboarding(false)
            OnboardingSubdestination.SELECT_NODE_TYPE -> ActionOnlyNavDirections(R.id.action_to_selectNodeTypeFragment)
            OnboardingSubdestination.BACK -> null
        }

        // navigate returns Unit, so the let result is non-null and navigateUp runs only when
        // navDirections is null, which happens for BACK.
        navDirections?.let { findNavController().navigate(it) } ?: findNavController().navigateUp()
    }
}
