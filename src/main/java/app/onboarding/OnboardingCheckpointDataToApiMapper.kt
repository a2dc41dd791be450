/*
 * Turns an onboarding checkpoint update request from its data form into the API request.
 * OnboardingStateDataToApiMapper converts the checkpoint, and podsSeenByBle is copied as is.
 */
package app.onboarding

import com.galdenix.common.data.onboarding.model.UpdateOnboardingCheckpointRequestApiModel
import onboarding.UpdateOnBoardingCheckpointRequestDataModel
import util.reflect.DataMapper

class OnboardingCheckpointDataToApiMapper(
    private val onboardingCheckpointDataToApiMapper: OnboardingStateDataToApiMapper,
) : DataMapper<UpdateOnBoardingCheckpointRequestDataModel, UpdateOnboardingCheckpointRequestApiModel>() {
    override fun mapToData(input: UpdateOnBoardingCheckpointRequestDataModel): UpdateOnboardingCheckpointRequestApiModel {
        return UpdateOnboardingCheckpointRequestApiModel(
            checkpoint = onboardingCheckpointDataToApiMapper.map(input.checkpoint),
            podsSeenByBle = input.podsSeenByBle,
        )
    }
}
