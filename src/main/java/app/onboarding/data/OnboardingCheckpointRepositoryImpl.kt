/*
 * Converts a domain request to update an onboarding checkpoint with the injected mapper and passes
 * the mapped value straight to the saver.
 */
package app.onboarding.data

import app.onboarding.OnboardingCheckpointDomainToDataMapper
import app.onboarding.domain.UpdateOnboardingCheckpointRequestDomainModel
import onboarding.OnBoardingRepository
import app.onboarding2.OnboardingCheckpointSaver

class OnboardingCheckpointRepositoryImpl(
    private val onBoardingRemoteDataSource: OnboardingCheckpointSaver,
    private val updateOnboardingCheckpointRequestDomainToDataMapper: OnboardingCheckpointDomainToDataMapper
) : OnBoardingRepository {

    /**
     * Inside run the mapped request is this, and the saver's invoke result becomes the inferred
     * return value.
     */
    override suspend fun updateCheckpoint(request: UpdateOnboardingCheckpointRequestDomainModel) =
        updateOnboardingCheckpointRequestDomainToDataMapper.map(request)
            .run { onBoardingRemoteDataSource(this) }
}
