/*
 * Builds the people feature's state from the inherited capability decision and capability list. It
 * replaces the base class's noKey with a singleton key declared here.
 */
package com.galdenix.featureconfiguration.data.configuration.person

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import norvizo.NorviZoStateDataModel

data class NorviZoConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<NorviZoStateDataModel>(capabilityDeterminative) {

    /**
     * The getter returns the same object each time, so every instance reports one shared key.
     */
    override val noKey: FeatureKey get() = PeopleFeatureKey

    /**
     * determineCapability is evaluated and may suspend before getCapabilities.
     */
    override suspend fun resolveState(): NorviZoStateDataModel {
        return NorviZoStateDataModel(
            determineCapability(),
            getCapabilities()
        )
    }

    object PeopleFeatureKey : FeatureKey("people_feature_enabled")
}
