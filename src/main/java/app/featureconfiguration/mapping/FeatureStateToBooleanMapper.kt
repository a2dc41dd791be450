/*
 * Turns an alerts state into a boolean that is true only for Enabled.
 */
package app.featureconfiguration.mapping

import app.mapping4.PresentationMapper
import model.MotionAlertsStateUiModel as FeatureState

class FeatureStateToBooleanMapper : PresentationMapper<Any, Boolean>() {
    /**
     * The input must be a FeatureState, or the cast throws ClassCastException.
     */
    override fun map(input: Any): Boolean = (input as FeatureState).let { status ->
        status == FeatureState.Enabled
    }
}
