/*
 * Picks the token cloud environment by comparing a text value against one string; the value comes
 * from the debug source, with the environment id provider's id given as the orElse fallback.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.source

import androidx.fragment.app.orElse
import app.network.config.CloudEnvironment
import cloudenvironment.CloudEnvironmentIdProvider
import app.security.state.TitledTextSource
import accesstoken.persistence.TokenProvider

internal class BellAuthenticationCloudConfigurationDataAccessor(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val debugCloudEnvironmentConfigurationAccessor: TitledTextSource
) : TokenProvider {

    override fun getTokenSource(): CloudEnvironment {
        // Only the exact string delta selects Staging; any other value, empty included, yields
        // Production.
        return if (debugCloudEnvironmentConfigurationAccessor.observeText().orElse { cloudEnvironmentIdProvider.cloudEnvironmentId } == "delta") {
            CloudEnvironment.Staging.INSTANCE
        } else {
            CloudEnvironment.Production.INSTANCE
        }
    }
}
