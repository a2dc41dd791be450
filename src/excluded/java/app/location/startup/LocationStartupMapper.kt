package app.location.startup

import mapper.DomainMapper
import app.startup.state.UserSessionState
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

class LocationStartupMapper : DomainMapper<LocationStartupState, UserSessionState>() {
    @Suppress("NestedBlockDepth")
    override fun map(from: LocationStartupState) = when (from) {
        LocationStartupState.SignedOutA, LocationStartupState.SignedOutB -> UserSessionState.SignedOut
        LocationStartupState.OnboardingNotStarted -> UserSessionState.OnboardingState.OnboardingNotStarted
        LocationStartupState.OnboardingE -> UserSessionState.OnboardingState.OnboardingStateE
        LocationStartupState.OnboardingC -> UserSessionState.OnboardingState.OnboardingStateC
        LocationStartupState.OnboardingF -> UserSessionState.OnboardingState.OnboardingStateF
        // Skipping location selection maps to onboarded with isFirstLocationOnboarded false.
        // Prompting for location selection maps to onboarded with it true.
        LocationStartupState.SkipLocationSelection ->
            UserSessionState.OnboardingState.Onboarded(isFirstLocationOnboarded = false)
        LocationStartupState.ShouldPromptLocationSelection ->
            UserSessionState.OnboardingState.Onboarded(isFirstLocationOnboarded = true)
        LocationStartupState.GatewayA -> UserSessionState.GatewayState.GatewayStateA
        is LocationStartupState.GatewayUnclaimedInput -> UserSessionState.GatewayState.GatewayUnclaimed(
            from.modemOnBoardingEnabled,
            from.nodeTypeSelectionEnabled
        )
        LocationStartupState.GatewayBPrimary,
        LocationStartupState.GatewayBSecondary -> UserSessionState.GatewayState.GatewayStateB
        LocationStartupState.GatewayC -> UserSessionState.GatewayState.GatewayStateC
        LocationStartupState.GatewayE -> UserSessionState.GatewayState.GatewayStateE
        LocationStartupState.GatewayF -> UserSessionState.GatewayState.GatewayStateF
        LocationStartupState.GatewayG -> UserSessionState.GatewayState.GatewayStateG
        LocationStartupState.GatewayH -> UserSessionState.GatewayState.GatewayStateH
        LocationStartupState.GatewayI -> UserSessionState.GatewayState.GatewayStateI
        LocationStartupState.GatewayJ -> UserSessionState.GatewayState.GatewayStateJ
        LocationStartupState.GatewayK -> UserSessionState.GatewayState.GatewayStateK
        is LocationStartupState.AccountBlocked ->
            UserSessionState.OnboardingState.AccountBlockedPendingMigration(from.deepLinkUrl, from.isMigrated)
        // The residential migration states have no session equivalent, so mapping either one
        // throws IllegalStateException instead of returning a state.
        LocationStartupState.ResidentialFlowA, LocationStartupState.ResidentialFlowB -> {
            throw IllegalStateException("Residential app does not have location migration flow")
        }
    }
}
