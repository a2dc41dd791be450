/*
 * Converts the domain motion status into its UI state model, one branch for each of the four shown
 * cases, with the two detecting substates kept apart as On substates.
 */
package app.featureconfiguration.mapping

import app.common.mapper2.UiMapper
import app.motion2.MotionStatus
import com.galdenix.wifi.ui.meldaro.model.MotionStateUiModel as FeatureConfigurationState

class FeatureConfigurationStateMapper : UiMapper<MotionStatus, FeatureConfigurationState>(
) {
    /**
     * The when has no else branch, so a new MotionStatus value needs its own branch here.
     */
    override fun mapInput(input: MotionStatus): FeatureConfigurationState = input.let { featureConfigurationState ->
        when (featureConfigurationState) {
            MotionStatus.Idle -> FeatureConfigurationState.Idle
            MotionStatus.Detecting.Started -> FeatureConfigurationState.On.Started
            MotionStatus.Detecting.Paused -> FeatureConfigurationState.On.Paused
            MotionStatus.Stopped -> FeatureConfigurationState.Stopped
        }
    }
}
