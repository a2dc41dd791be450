package app.featureconfiguration.mapping

import app.common.mapper2.UiMapper
import app.motion2.MotionStatus
import featureconfiguration.model.FeatureConfigurationState

class FeatureConfigurationStateMapper : UiMapper(
) {
    /**
     * Exhaustive when over MotionStatus, so a new status fails compilation until mapped. Inverse
     * of FeatureConfigurationStateToRequestMapper.
     */
    override fun mapInput(input: Any): Any = (input as MotionStatus).let { featureConfigurationState ->
        when (featureConfigurationState) {
            MotionStatus.Idle -> FeatureConfigurationState.Idle
            MotionStatus.Detecting.Started -> FeatureConfigurationState.Running.Started
            MotionStatus.Detecting.Paused -> FeatureConfigurationState.Running.Paused
            MotionStatus.Stopped -> FeatureConfigurationState.Stopped
        }
    }
}
