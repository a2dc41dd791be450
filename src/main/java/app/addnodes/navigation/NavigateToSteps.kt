package app.addnodes.navigation

import app.signin.SignInDestination
import onboarding.destination3.OnboardingPresentationDestination

// The post-add-pods steps that PostAddNodesNavigationMapper names: each is the onboarding destination the step
// opens (OnboardingDestinationMapper maps each to the gateway-online screen's action, and the sign-in step to the
// add-pods screen).
typealias NavigateToStepB = OnboardingPresentationDestination.MembershipStartsPresentationDestination
typealias NavigateToStepE = OnboardingPresentationDestination.WaitingForTelreTiaPresentationDestination
typealias NavigateToStepF = SignInDestination
typealias NavigateToStepG = OnboardingPresentationDestination.FirmwareUpdatePresentationDestination
typealias NavigateToStepH = OnboardingPresentationDestination.VerifyWifiNetworkPresentationDestination
typealias NavigateToStepJ = OnboardingPresentationDestination.OptionalLteNodeGatewayPresentationDestination
