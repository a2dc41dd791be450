package onboarding

import app.onboarding.domain.UpdateOnboardingCheckpointRequestDomainModel

/** Saves the location's onboarding checkpoint in the cloud. */
interface OnBoardingRepository {
    suspend fun updateCheckpoint(request: UpdateOnboardingCheckpointRequestDomainModel)
}
