package nodes

import app.nodes.discovery.OnboardingState

/** The onboarding step after the optional LTE gateway move (for DeterminePostGatewayLteStateUseCaseImpl). */
interface DeterminePostGatewayLteStateRepository {
    suspend fun determineState(): OnboardingState
}
