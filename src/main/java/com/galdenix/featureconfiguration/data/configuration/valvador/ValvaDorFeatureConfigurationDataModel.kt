/*
 * Connects a capability presentation mapper with the flag key custom_device_typing_enabled, and
 * assembles a ValvaDorFeatureStateDataModel from the capability state and capabilities that the
 * base class supplies.
 */
package com.galdenix.featureconfiguration.data.configuration.valvador

import app.device.typing.ValvaDorFeatureStateDataModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.tracking.FeatureKey

data class ValvaDorFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<ValvaDorFeatureStateDataModel>(
    capabilityDeterminative = capabilityDeterminative
) {

    /**
     * An object declaration, so there is one key per process and every instance of this data class
     * reports the same flag.
     */
    object ValvaDorFeatureKey : FeatureKey("custom_device_typing_enabled")

    override val noKey: FeatureKey get() {
        return ValvaDorFeatureKey
    }

    /**
     * Each call runs both inherited lookups again, state first, and returns a new model instead of
     * reusing an earlier result.
     */
    override suspend fun resolveState(): ValvaDorFeatureStateDataModel {
        val state = determineCapability()
        val capabilities = getCapabilities()
        return ValvaDorFeatureStateDataModel(
            state = state,
            capabilities = capabilities
        )
    }
}
