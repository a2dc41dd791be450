package networksource

import cloudenvironment.CloudEnvironmentConfigurationAccessor
import provider.DefaultNetworkCallHeaderProvider
import provider.DefaultPathParametersProvider

/** The configuration parts the network client is built from: cloud host, default headers and path ids. */
interface NetworkSourceConfigurationDependencyModule {
    val headers: DefaultNetworkCallHeaderProvider
    val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor
    val customerLocationIdsProvider: DefaultPathParametersProvider
}
