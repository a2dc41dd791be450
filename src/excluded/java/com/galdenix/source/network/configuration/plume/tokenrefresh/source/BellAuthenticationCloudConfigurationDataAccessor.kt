package com.galdenix.source.network.configuration.plume.tokenrefresh.source

import androidx.fragment.app.orElse
import cloudenvironment.CloudEnvironment
import cloudid.CloudEnvironmentIdProvider
import app.security.state.TitledTextSource
import accesstoken.persistence.TokenProvider

internal class BellAuthenticationCloudConfigurationDataAccessor(
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val debugCloudEnvironmentConfigurationAccessor: TitledTextSource
) : TokenProvider {

    override fun configuration(): CloudEnvironment {
        // Only an id exactly equal to "delta" (case-sensitive) selects Delta; any other id selects
        // Production.
        return if (debugCloudEnvironmentConfigurationAccessor.observeText().orElse { cloudEnvironmentIdProvider.getCloudId() } == "delta") {
            CloudEnvironment.Delta
        } else {
            CloudEnvironment.Production
        }
    }
}
