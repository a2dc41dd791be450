/*
 * Maps an onboarding ViewState back to the API checkpoint: LoadingState means onboarding is
 * complete and EmptyState means pods were added.
 */
package app.onboarding

import com.galdenix.common.data.onboarding.model.OnboardingCheckpointApiModel
import onboarding.ViewState
import util.reflect.DataMapper

class OnboardingStateDataToApiMapper : DataMapper<ViewState, OnboardingCheckpointApiModel>() {
    override fun mapToData(input: ViewState): OnboardingCheckpointApiModel {
        // Any other state throws IllegalArgumentException naming that state. This includes the
        // ErrorState that OnboardingStateDomainToDataMapper produces for Other.
        return when (input) {
            ViewState.LoadingState.instance -> OnboardingCheckpointApiModel.OnboardingComplete
            ViewState.EmptyState.instance -> OnboardingCheckpointApiModel.PodsAdded
            else -> throw IllegalArgumentException("Unable to set onBoarding to unknown state: $input")
        }
    }
}
