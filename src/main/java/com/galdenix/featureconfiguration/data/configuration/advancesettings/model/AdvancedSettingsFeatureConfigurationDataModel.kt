/*
 * Wires the advanced settings feature into the shared configuration base. The mapper passed in
 * goes to the base class, and resolveState packs the base's two capability results into an
 * AdvancedSettingsFeatureStateDataModel.
 */
package com.galdenix.featureconfiguration.data.configuration.advancesettings.model

import app.settings.advanced2.AdvancedSettingsFeatureStateDataModel
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper

data class AdvancedSettingsFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<AdvancedSettingsFeatureStateDataModel>(capabilityDeterminative) {

    override val noKey = Key

    override suspend fun resolveState(): AdvancedSettingsFeatureStateDataModel {
        // Named arguments are evaluated in the order written, so determineCapability runs before
        // getCapabilities.
        return AdvancedSettingsFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object Key : FeatureKey("advanced_settings_enabled")
}
