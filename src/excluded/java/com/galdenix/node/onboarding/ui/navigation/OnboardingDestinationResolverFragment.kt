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

/**
 * This fragment has no UI. It exists only to turn the requested destination into a navigation
 * action as soon as it is created.
 */
class OnboardingDestinationResolverFragment : Fragment() {

    private val args: OnboardingDestinationResolverFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Most steps open with the onboarding context. Only ChooseCellularTierStep forwards the
        // context from the arguments, and the two Settings destinations pass SETTINGS explicitly.
        val onboardingContext = OnboardingContextUiModel.ONBOARDING
        val navDirections = when (args.destination) {
            // BeldaVexFlow and BeldaVexCompletionStep lead to the same action with the
            // same argument.
            OnboardingSubdestination.BeldaVexFlow -> OnboardingDirections.actionToBeldaVexOnboarding(false)
            OnboardingSubdestination.DefaultNetworkSetUpStep -> ActionOnlyNavDirections(R.id.action_to_setupDefaultNetworkOnboarding)
            OnboardingSubdestination.FronthaulNetworkSetUpStep -> ActionOnlyNavDirections(R.id.action_to_setupFronthaulNetworkOnboarding)
            OnboardingSubdestination.CaptivePortalSetUpStep -> ActionOnlyNavDirections(R.id.action_to_setupCaptivePortalNetworkOnboarding)
            OnboardingSubdestination.GatewayOnlineStep -> ActionOnlyNavDirections(R.id.action_to_gatewayOnlineOnboarding)
            OnboardingSubdestination.GatewayBeldaVexFlow -> OnboardingDirections.actionToGatewayBeldaVexOnboarding(false)
            // Add-nodes is the only flow that takes its context straight from the arguments.
            OnboardingSubdestination.AddNodesFlow -> OnboardingDirections.actionToAddNodesOnboarding(args.addNodesContext)
            OnboardingSubdestination.VerifyWifiStep -> OnboardingDirections.actionToVerifyWifiNetworkFragment(onboardingContext)
            OnboardingSubdestination.WaitingForTelreTiaStep -> OnboardingDirections.actionToWaitingForTelreTiaOnboarding(onboardingContext)
            OnboardingSubdestination.FirmwareUpdateStep -> OnboardingDirections.actionToFirmwareUpdateOnboarding(onboardingContext)
            OnboardingSubdestination.BeldaVexCompletionStep -> OnboardingDirections.actionToBeldaVexOnboarding(false)
            OnboardingSubdestination.SetUpPersonStep -> ActionOnlyNavDirections(R.id.action_to_setupPersonFragment)
            OnboardingSubdestination.ChooseCellularTierStep -> OnboardingDirections.actionToCellularBackupFragment(args.onboardingContext, true)
            OnboardingSubdestination.LteNodeGatewayTransitionStep -> OnboardingDirections.actionToRequiredLteNodeGatewayTransitionFragment(onboardingContext)
            OnboardingSubdestination.SwitchToBradeViaStep -> OnboardingDirections.actionToSwitchToBradeViaFragment(SwitchToBradeViaContextUiModel.ONBOARDING)
            OnboardingSubdestination.LteNodeGatewayTransitionSettings -> OnboardingDirections.actionToRequiredLteNodeGatewayTransitionFragment(OnboardingContextUiModel.SETTINGS)
            OnboardingSubdestination.SwitchToBradeViaSettings -> OnboardingDirections.actionToSwitchToBradeViaFragment(SwitchToBradeViaContextUiModel.SETTINGS)
            OnboardingSubdestination.SelectNodeSetUpProvider -> OnboardingDirections.actionToSelectNodeSetUpProviderOnboarding(false)
            OnboardingSubdestination.SelectNodeSetUpTypeFragment -> ActionOnlyNavDirections(R.id.action_to_selectNodeTypeFragment)
            // None yields no action, so the resolver pops itself below instead of navigating
            // onward.
            OnboardingSubdestination.None -> null
        }

        // Navigating from onCreate means the resolver is left immediately. With no destination,
        // navigateUp returns to the previous screen rather than leaving an empty fragment showing.
        navDirections?.let { findNavController().navigate(it) } ?: findNavController().navigateUp()
    }
}
