package nodes

import app.nodes.discovery.OnboardingState

/** The onboarding step after the optional LTE gateway move (written for the build from DeterminePostGatewayLteStateUseCaseImpl). */
interface DeterminePostGatewayLteStateRepository {
    suspend fun determineState(): OnboardingState
}
