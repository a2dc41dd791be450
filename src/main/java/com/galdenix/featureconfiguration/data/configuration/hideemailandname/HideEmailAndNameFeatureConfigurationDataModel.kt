/*
 * Registers the hide email and name feature with the shared configuration base class. It gives the
 * feature a fixed key and a state model built from the inherited capability level and capability
 * list.
 */
package com.galdenix.featureconfiguration.data.configuration.hideemailandname

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.feature.hideemailname.HideEmailAndNameFeatureStateDataModel
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey

/**
 * This constructor property is public here. Because it is the only one, it alone decides the data
 * class's equals and hashCode.
 */
data class HideEmailAndNameFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<HideEmailAndNameFeatureStateDataModel>(
    capabilityDeterminative
) {

    object HideEmailAndNameKey : FeatureKey("hide_email_and_name")

    private val featureKey = HideEmailAndNameKey

    override val noKey: FeatureKey get() = featureKey

    override suspend fun resolveState(): HideEmailAndNameFeatureStateDataModel {
        return HideEmailAndNameFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }
}
