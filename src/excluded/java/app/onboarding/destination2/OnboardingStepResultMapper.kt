/*
 * Converts an onboarding step result into its UI model, case for case: Completed becomes Completed
 * and Skipped becomes Skipped.
 */
package app.onboarding.destination2

import app.common.mapper2.UiMapper
import app.onboarding.result.OnboardingStepResult
import app.onboarding.result.ui.OnboardingStepResultUiModel

class OnboardingStepResultMapper : UiMapper() {
    override fun mapInput(input: Any): OnboardingStepResultUiModel {
        (input as OnboardingStepResult).let {
            return when (it) {
                OnboardingStepResult.Completed -> {
                    OnboardingStepResultUiModel.Completed
                }

                OnboardingStepResult.Skipped -> {
                    OnboardingStepResultUiModel.Skipped
                }
            }
        }
    }
}
