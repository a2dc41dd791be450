package app.featureconfiguration.mapping

import app.domain.base.PresentationMapper
import featureconfiguration.model.FeatureState

internal class FeatureStateToBooleanMapper : PresentationMapper() {
    /**
     * Only Enabled maps to true; every other state yields false. A non-FeatureState input throws
     * ClassCastException.
     */
    override fun mapInternal(input: Any): Any = (input as FeatureState).let { status ->
        status == FeatureState.Enabled
    }
}
