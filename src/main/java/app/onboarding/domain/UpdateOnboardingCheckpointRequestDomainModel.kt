/*
 * Builds a checkpoint update request, where checkpoint defaults to Complete and podsSeenByBle may
 * be null.
 */
package app.onboarding.domain

data class UpdateOnboardingCheckpointRequestDomainModel(
    val checkpoint: OnboardingCheckpoint = OnboardingCheckpoint.Complete,
    val podsSeenByBle: Int?
)
