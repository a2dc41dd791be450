/*
 * Resolves which cloud environment the app talks to by choosing a cloud id, from a debug source or
 * from the id provider, and mapping that id to an Environment.
 */
package com.galdenix.source.network.configuration.plume.provider

import androidx.fragment.app.orElse
import app.network.request.Environment
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import cloudenvironment.CloudEnvironmentIdProvider
import cloudenvironment.CloudEnvironmentIdToConfigurationMapper
import app.security.state.TitledTextSource

class WifiCloudEnvironmentConfigurationAccessor(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val cloudEnvironmentIdToConfigurationMapper: CloudEnvironmentIdToConfigurationMapper,
    private val debugCloudEnvironmentConfigurationAccessor: TitledTextSource
) : CloudEnvironmentConfigurationAccessor {

    override fun getCloudConfiguration(): Environment {
        // The debug override wins; otherwise the provider's cloud id is used.
        val cloudId: String = debugCloudEnvironmentConfigurationAccessor.observeText().orElse {
            cloudEnvironmentIdProvider.cloudEnvironmentId
        }
        // Computed afresh on each call, so a change to either id source takes effect on the next
        // call without anything being cached.
        return cloudEnvironmentIdToConfigurationMapper.mapEnvironment(cloudId)
    }
}
