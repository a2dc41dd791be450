package com.galdenix.source.network.configuration.plume.provider

import androidx.fragment.app.orElse
import app.network.request.RequestConfiguration
import pv0.CloudEnvironmentConfigurationAccessor
import pv0.CloudEnvironmentIdProvider
import pv0.CloudEnvironmentIdToConfigurationMapper
import app.security.state.TitledTextSource

/**
 * Chooses the cloud configuration for requests from a debug override or the environment's own
 * cloud id.
 */
class WifiCloudEnvironmentConfigurationAccessor(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val cloudEnvironmentIdToConfigurationMapper: CloudEnvironmentIdToConfigurationMapper,
    private val debugCloudEnvironmentConfigurationAccessor: TitledTextSource
) : CloudEnvironmentConfigurationAccessor {

    override fun getCloudConfiguration(): RequestConfiguration {
        // The debug override wins; otherwise the provider's cloud id is used.
        val cloudId: String = debugCloudEnvironmentConfigurationAccessor.observeText().orElse {
            cloudEnvironmentIdProvider.getCloudId()
        }
        // The mapper alone turns an id into a configuration, so override and default ids get
        // identical treatment.
        return cloudEnvironmentIdToConfigurationMapper.map(cloudId)
    }
}
