/*
 * Turns six ready-made app dependencies into a TopologyDependencyModule by wrapping each one in an
 * AppUtils.lazyValue holder. The single provider method closes over the instances it receives in
 * lambdas and passes them by name to the module's constructor. The caller builds every dependency,
 * so the holders only change how the module reaches them.
 */
package com.galdenix.topology.topology.di

import cloudconfig.CloudConfigurationAccessor
import app.domain.repository.CoroutineDispatchers
import app.network.configuration.CloudEnvironmentConfigurationAccessor
import app.network.configuration.NetworkClientConfigurationAccessor
import app.nodestore.NodeStoreRedirectUriProvider
import app.util6.AppUtils
import com.galdenix.source.network.NetworkClient
import com.galdenix.topology.di.TopologyDependencyModule

class TopologyCommonModule {
    /**
     * Every argument must already exist when this runs, because nothing here creates or checks
     * them.
     */
    fun providesTopologyTopologyDependencyModule(
        coroutineContextProvider: CoroutineDispatchers,
        networkClient: NetworkClient,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor,
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        nodeStoreRedirectURIProvider: NodeStoreRedirectUriProvider
    ): TopologyDependencyModule {
        // Named arguments tie each holder to its parameter by name rather than by position, so a
        // change in the constructor's parameter order does not move a dependency into the wrong
        // slot.
        return TopologyDependencyModule(
            coroutineContextProvider = AppUtils.lazyValue { coroutineContextProvider },
            networkClient = AppUtils.lazyValue { networkClient },
            cloudConfigurationAccessor = AppUtils.lazyValue { cloudConfigurationAccessor },
            cloudEnvironmentConfigurationAccessor = AppUtils.lazyValue { cloudEnvironmentConfigurationAccessor },
            networkClientConfigurationAccessor = AppUtils.lazyValue { networkClientConfigurationAccessor },
            nodeStoreRedirectURIProvider = AppUtils.lazyValue { nodeStoreRedirectURIProvider }
        )
    }
}
