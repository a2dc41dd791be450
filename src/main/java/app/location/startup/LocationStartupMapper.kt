/*
 * Maps each location startup state onto a user session state, and joins several startup states
 * into one session state where they share an outcome. The when is an expression with no else
 * branch, so every startup state must have a branch. The residential flow states throw instead of
 * being mapped.
 */
package app.location.startup

import mapper.DomainMapper
import app.startup.state.UserSessionState
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

class LocationStartupMapper : DomainMapper<LocationStartupState, UserSessionState>() {
    /**
     * Only the unclaimed gateway state and the blocked account state carry data, and that data
     * passes to the session state unchanged.
     */
    @Suppress("NestedBlockDepth")
    override fun map(from: LocationStartupState) = when (from) {
        // Both signed-out variants give the same SignedOut object, so callers cannot tell them
        // apart.
        LocationStartupState.SignedOutA, LocationStartupState.SignedOutB -> UserSessionState.SignedOut
        LocationStartupState.OnboardingNotStarted -> UserSessionState.OnboardingState.OnboardingNotStarted
        LocationStartupState.OnboardingE -> UserSessionState.OnboardingState.OnboardingInProgress
        LocationStartupState.OnboardingC -> UserSessionState.OnboardingState.OnboardingRequired
        LocationStartupState.OnboardingF -> UserSessionState.OnboardingState.OnboardingSkipped
        // The two location selection states differ only in the prompt flag passed to Onboarded.
        LocationStartupState.SkipLocationSelection ->
            UserSessionState.OnboardingState.Onboarded(shouldPromptLocationSelection = false)
        LocationStartupState.ShouldPromptLocationSelection ->
            UserSessionState.OnboardingState.Onboarded(shouldPromptLocationSelection = true)
        LocationStartupState.GatewayA -> UserSessionState.GatewayState.WaitingForGatewayOnline
        is LocationStartupState.GatewayUnclaimedInput -> UserSessionState.GatewayState.GatewayUnclaimed(
            from.modemOnBoardingEnabled,
            from.nodeTypeSelectionEnabled
        )
        // The primary and secondary variants both map to PrimaryNetworkRequired, so that
        // distinction is lost here.
        LocationStartupState.GatewayBPrimary,
        LocationStartupState.GatewayBSecondary -> UserSessionState.GatewayState.PrimaryNetworkRequired
        LocationStartupState.GatewayC -> UserSessionState.GatewayState.PrimaryNetworkIncomplete
        LocationStartupState.GatewayE -> UserSessionState.GatewayState.FirmwareUpdateRequired
        LocationStartupState.GatewayF -> UserSessionState.GatewayState.AddNodesRequired
        LocationStartupState.GatewayG -> UserSessionState.GatewayState.GatewayBeldaVexRequired
        LocationStartupState.GatewayH -> UserSessionState.GatewayState.BeldaVexRequired
        LocationStartupState.GatewayI -> UserSessionState.GatewayState.SetupPersonRequired
        LocationStartupState.GatewayJ -> UserSessionState.GatewayState.WaitingForTelretia
        LocationStartupState.GatewayK -> UserSessionState.GatewayState.OnboardingComplete
        is LocationStartupState.AccountBlocked ->
            UserSessionState.OnboardingState.AccountBlockedPendingMigration(from.deepLinkUrl, from.isMigrated)
        // Reaching either residential flow state throws IllegalStateException, which ends the
        // mapping instead of returning a session state.
        LocationStartupState.ResidentialFlowA, LocationStartupState.ResidentialFlowB -> {
            throw IllegalStateException("Residential app does not have location migration flow")
        }
    }
}
