/*
 * Saves an onboarding checkpoint through a single suspend call: the invoke operator first maps the
 * data model to its API form, then hands that result to the onboarding service, so the mapping
 * always runs before the request. Nothing is caught here, so a failure in either step reaches the
 * caller.
 */
package app.onboarding2

import app.onboarding.OnboardingCheckpointDataToApiMapper
import com.galdenix.wifi.data.onboarding.remote.OnBoardingService
import onboarding.UpdateOnBoardingCheckpointRequestDataModel

class OnboardingCheckpointSaver(
    private val onBoardingService: OnBoardingService,
    private val updateOnboardingCheckpointRequestDataToApiMapper: OnboardingCheckpointDataToApiMapper,
) {

    suspend operator fun invoke(
        checkpointDataModel: UpdateOnBoardingCheckpointRequestDataModel
    ) {
        val apiModel = updateOnboardingCheckpointRequestDataToApiMapper.map(checkpointDataModel)
        onBoardingService.updateCheckpoint(apiModel)
    }
}
