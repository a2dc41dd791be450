package app.featureconfiguration.mapping

import app.mapping4.PresentationMapper
import app.motion2.MotionStatus
import featureconfiguration.model.FeatureConfigurationState

/**
 * Mirror of FeatureConfigurationStateMapper; both must change together so a state round-trips to
 * itself. Input must be a FeatureConfigurationState or the cast throws.
 */
class FeatureConfigurationStateToRequestMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any =
        (input as FeatureConfigurationState).let { featureConfigurationState ->
            when (featureConfigurationState) {
                FeatureConfigurationState.Idle -> MotionStatus.Idle
                FeatureConfigurationState.Running.Started -> MotionStatus.Detecting.Started
                FeatureConfigurationState.Running.Paused -> MotionStatus.Detecting.Paused
                FeatureConfigurationState.Stopped -> MotionStatus.Stopped
            }
        }
}
