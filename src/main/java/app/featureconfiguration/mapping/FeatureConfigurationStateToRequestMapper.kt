/*
 * Maps the UI motion state back to the domain MotionStatus, the reverse of
 * FeatureConfigurationStateMapper, so each of the four states sent through both mappers comes back
 * unchanged.
 */
package app.featureconfiguration.mapping

import app.mapping4.PresentationMapper
import app.motion2.MotionStatus
import com.galdenix.wifi.ui.meldaro.model.MotionStateUiModel as FeatureConfigurationState

class FeatureConfigurationStateToRequestMapper : PresentationMapper<FeatureConfigurationState, MotionStatus>() {
    /**
     * The when has no else branch, so a new UI state needs a branch here and in the forward mapper
     * to keep the two in step.
     */
    override fun map(input: FeatureConfigurationState): MotionStatus =
        input.let { featureConfigurationState ->
            when (featureConfigurationState) {
                FeatureConfigurationState.Idle -> MotionStatus.Idle
                FeatureConfigurationState.On.Started -> MotionStatus.Detecting.Started
                FeatureConfigurationState.On.Paused -> MotionStatus.Detecting.Paused
                FeatureConfigurationState.Stopped -> MotionStatus.Stopped
            }
        }
}
