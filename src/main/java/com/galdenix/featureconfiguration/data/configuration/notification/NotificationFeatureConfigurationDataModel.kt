/*
 * Builds the notification feature's state by pairing the inherited capability decision with the
 * inherited capability list. It overrides no key, so any key comes from the base class.
 */
package com.galdenix.featureconfiguration.data.configuration.notification

import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import notification.feature.NotificationFeatureStateDataModel

data class NotificationFeatureConfigurationDataModel(
    private val capabilityDeterminative: PresentationMapper
) : FeatureConfigurationDataModel<NotificationFeatureStateDataModel>(capabilityDeterminative) {

    /**
     * Kotlin evaluates arguments left to right, so determineCapability runs, and may suspend,
     * before getCapabilities is called.
     */
    override suspend fun resolveState(): NotificationFeatureStateDataModel {
        return NotificationFeatureStateDataModel(
            determineCapability(),
            getCapabilities()
        )
    }
}
