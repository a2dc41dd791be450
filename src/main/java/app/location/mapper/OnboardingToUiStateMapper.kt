/*
 * Decides which onboarding checkpoint the UI shows from the status, the claim-limit flag and the
 * pod counts packed together in MapperInput. Complete and PodsAdded pass straight through; only
 * Unknown looks at the flag and counts.
 */
package app.location.mapper

import app.onboarding.domain.OnboardingCheckpoint
import mapper.DomainMapper
import com.galdenix.wifi.data.location.OnboardingStatusDataModel

class OnboardingToUiStateMapper: DomainMapper<OnboardingToUiStateMapper.MapperInput, OnboardingCheckpoint>() {
    override fun map(input: MapperInput): OnboardingCheckpoint {
        return when (input.onboardingStatus) {
            OnboardingStatusDataModel.OnBoardingComplete -> OnboardingCheckpoint.Complete
            OnboardingStatusDataModel.PodsAdded -> OnboardingCheckpoint.PodsAdded
            OnboardingStatusDataModel.Unknown -> {
                // With the claim limit on, reaching the authorized pod count counts as pods added
                if (input.isVallaToLimitEnabled) {
                    // Example: 3 authorized and 2 claimed gives Other, while 3 and 3, or 3 and 4,
                    // gives PodsAdded.
                    when (input.numPodsAuthorized > input.claimedNodesCount) {
                        true -> OnboardingCheckpoint.Other
                        false -> OnboardingCheckpoint.PodsAdded
                    }
                } else {
                    // With the limit off, Unknown never becomes PodsAdded, whatever the counts
                    // are.
                    OnboardingCheckpoint.Other
                }
            }
        }
    }

    data class MapperInput(
        val isVallaToLimitEnabled: Boolean,
        val numPodsAuthorized: Int,
        val onboardingStatus: OnboardingStatusDataModel,
        val claimedNodesCount: Int
    )
}
