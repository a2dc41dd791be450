package app.featureconfiguration.mapping

import app.mapping4.PresentationMapper
import featureconfiguration.model.FeatureState

internal class FeatureStateToBooleanMapper : PresentationMapper<Any, Any>() {
    /**
     * Only Enabled maps to true; every other state yields false. A non-FeatureState input throws
     * ClassCastException.
     */
    override fun map(input: Any): Any = (input as FeatureState).let { status ->
        status == FeatureState.Enabled
    }
}
