package com.galdenix.onboarding.data.repository

import app.contract.ValueSupplier
import app.tracking.FeatureKey
import cloudconfig.CloudConfigurationAccessor

/**
 * Supplies the link of the guide to the node setup providers (pod or modem), from the cloud configuration.
 */
class NodeSetUpProviderGuideLinkDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : ValueSupplier {

    override fun get(): String = cloudConfigurationAccessor.getString(NodeSetUpProviderGuideUrlKey)

    /** Configuration key of the guide's URL. */
    object NodeSetUpProviderGuideUrlKey : FeatureKey("node_set_up_provider_guide_url")
}
