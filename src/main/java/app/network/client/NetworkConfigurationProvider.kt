/*
 * Returns the injected dependency module's tokenRefresher value as the network configuration,
 * reading that property again on every getConfiguration call rather than keeping its own copy.
 */
package app.network.client

import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule
import refresh.TokenRefreshCheck
import networksource.NetworkConfigurationSource

internal class NetworkConfigurationProvider(
    private val networkSourceConfigurationDependencyModule: PlumeNetworkSourceConfigurationDependencyModule,
) : NetworkConfigurationSource {
    override fun getConfiguration(): TokenRefreshCheck =
        networkSourceConfigurationDependencyModule.tokenRefresher.value
}
