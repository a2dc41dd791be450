/*
 * Converts the domain onboarding checkpoint update request into its data form.
 * OnboardingStateDomainToDataMapper turns the checkpoint into a ViewState, and podsSeenByBle is
 * copied unchanged. The result is the input type of OnboardingCheckpointDataToApiMapper.
 */
package app.onboarding

import util.reflect.DataMapper
import app.onboarding.domain.UpdateOnboardingCheckpointRequestDomainModel
import onboarding.UpdateOnBoardingCheckpointRequestDataModel

class OnboardingCheckpointDomainToDataMapper(
    private val onBoardingCheckpointDomainToDataMapper: OnboardingStateDomainToDataMapper
) : DataMapper<UpdateOnboardingCheckpointRequestDomainModel, UpdateOnBoardingCheckpointRequestDataModel>() {
    override fun mapToData(input: UpdateOnboardingCheckpointRequestDomainModel): UpdateOnBoardingCheckpointRequestDataModel {
        return UpdateOnBoardingCheckpointRequestDataModel(
            checkpoint = onBoardingCheckpointDomainToDataMapper.map(input.checkpoint),
            podsSeenByBle = input.podsSeenByBle
        )
    }
}
