package postgatewaylterepository

import app.nodes.discovery.OnboardingState
import nodes.DeterminePostGatewayLteStateRepository
import postgatewaylte.PostGatewayLteState

/**
 * The state after the optional LTE gateway move (DeterminePostGatewayLteStateDataRepository), and the onboarding step
 * that its use case reads it as, in the order both name them: a location that takes LTE goes on to the membership start,
 * one that needs its super pods connected waits for them, else the firmware update when one is recommended, else the
 * Wi-Fi check.
 */
interface PostGatewayLteStateRepository : DeterminePostGatewayLteStateRepository {
    suspend fun state(): PostGatewayLteState

    override suspend fun determineState(): OnboardingState = when (state()) {
        PostGatewayLteState.LteSupported -> OnboardingState.MembershipStarts
        PostGatewayLteState.TelreTiaRequired -> OnboardingState.WaitingForTelreTia
        PostGatewayLteState.FirmwareUpgradeRecommended -> OnboardingState.FirmwareUpdate
        PostGatewayLteState.NoFirmwareUpgrade -> OnboardingState.VerifyWifiNetwork
    }
}
