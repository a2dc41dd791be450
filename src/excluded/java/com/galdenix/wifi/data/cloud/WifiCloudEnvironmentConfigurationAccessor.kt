/*
 * Builds the cloud environment configuration in two steps: pick an environment id, then turn that
 * id into a configuration through the injected mapper. The id comes from a z.h call that gets the
 * debug accessor's id plus a lambda reading the regular provider. Nothing is cached, so every
 * getConfiguration call repeats both steps.
 */
package com.galdenix.wifi.data.cloud

import androidx.navigation.z
import op0.CloudEnvironmentIdProvider
import op0.CloudEnvironmentIdToCloudEnvironmentConfigurationMapper
import op0.CloudEnvironmentUrlToCloudEnvironmentIdMapper
import rg.CloudEnvironmentConfiguration
import rg.CloudEnvironmentConfigurationAccessor
import vp0.DebugCloudEnvironmentConfigurationAccessor
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor

/**
 * The URL-to-id mapper and the persistence accessor are accepted but not used by getConfiguration.
 */
class WifiCloudEnvironmentConfigurationAccessor(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val cloudEnvironmentIdToCloudEnvironmentConfigurationMapper: CloudEnvironmentIdToCloudEnvironmentConfigurationMapper,
    cloudEnvironmentUrlToCloudEnvironmentIdMapper: CloudEnvironmentUrlToCloudEnvironmentIdMapper,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val debugCloudEnvironmentConfigurationAccessor: DebugCloudEnvironmentConfigurationAccessor
) : CloudEnvironmentConfigurationAccessor {

    /**
     * Whatever z.h returns is cast to String, so a null or non-String result throws here instead
     * of reaching the mapper.
     */
    override fun getConfiguration(): CloudEnvironmentConfiguration {
        // The debug cloud environment id takes precedence; otherwise the provided id is used
        val cloudEnvironmentId =
            z.h(debugCloudEnvironmentConfigurationAccessor.getCloudEnvironmentId()) {
                // The provider is read only inside this lambda, so whether it runs depends on z.h.
                cloudEnvironmentIdProvider.getCloudEnvironmentId()
            } as String

        // The mapper receives the id exactly as chosen above, with no trimming or validation.
        return cloudEnvironmentIdToCloudEnvironmentConfigurationMapper.map(
            cloudEnvironmentId
        )
    }
}
