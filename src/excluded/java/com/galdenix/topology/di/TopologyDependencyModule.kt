/*
 * Builds the TeldaVio and topology-actions use cases, along with the repositories, data sources
 * and services behind them, from injected providers. Every member is a lazy property, so the first
 * read of a use case builds its whole chain: use case, then repository, then data source, then
 * service, then network client. The two chains share no objects; only the provider fields are
 * common. Each provider's get() runs only when a lazy value is first built, and every such call is
 * separate. Because Kotlin's default lazy is synchronized, each object is built at most once per
 * module instance.
 */
package com.galdenix.topology.di

import app.domain.repository.CoroutineDispatchers
import forcegraphsource.TeldaVioRemoteDataSource
import com.galdenix.source.network.NetworkClient
import com.galdenix.topology.data.teldavio.repository.TeldaVioDataRepository
import com.galdenix.topology.data.teldavio.source.TeldaVioService
import com.galdenix.topology.data.topologyactions.repository.TopologyActionsDataRepository
import com.galdenix.topology.domain.teldavio.GetTeldaVioUseCase
import com.galdenix.topology.domain.teldavio.GetTeldaVioUseCaseImpl
import com.galdenix.topology.domain.topologyactions.usecase.GetTopologyActionsUseCase
import com.galdenix.topology.domain.topologyactions.usecase.GetTopologyActionsUseCaseImpl
import com.galdenix.wifi.data.nodestore.remote.NodeStoreService
import com.galdenix.wifi.data.nodestore.source.NodeStoreDataSource
import nodestore.NodeStoreRedirectUriProvider
import javax.inject.Provider as DependencyProvider
import configuration.CloudEnvironmentConfigurationAccessor
import configuration.NetworkClientConfigurationAccessor
import cloudconfig.CloudConfigurationAccessor
import encoding.Base64Encoder
import forcegraphrepository.TeldaVioRepository
import topologyactionsrepository.TopologyActionsRepository

internal class TopologyDependencyModule(
    private val coroutineContextProvider: DependencyProvider<CoroutineDispatchers>,
    private val networkClientProvider: DependencyProvider<NetworkClient>,
    private val dataStoreProvider: DependencyProvider<CloudConfigurationAccessor>,
    private val nodeStoreProvider: DependencyProvider<CloudEnvironmentConfigurationAccessor>,
    private val topologyActionsProvider: DependencyProvider<NetworkClientConfigurationAccessor>,
    private val topologyActionsGatewayProvider: DependencyProvider<NodeStoreRedirectUriProvider>,
) {

    /**
     * Reading this pulls in teldaVioRepository, teldaVioRemoteDataSource and
     * teldaVioService, so no network client is fetched until then.
     */
    val getTeldaVioUseCase: GetTeldaVioUseCase by lazy {
        GetTeldaVioUseCaseImpl(
            teldaVioRepository = teldaVioRepository,
            coroutineContextProvider = coroutineContextProvider.get()
        )
    }

    /**
     * Reading this builds topologyActionsRepository and, through it, NodeStoreDataSource and
     * nodeStoreService. It makes its own coroutineContextProvider.get() call, separate from the
     * one in getTeldaVioUseCase.
     */
    val getTopologyActionsUseCase: GetTopologyActionsUseCase by lazy {
        GetTopologyActionsUseCaseImpl(
            topologyActionsRepository = topologyActionsRepository,
            coroutineContextProvider = coroutineContextProvider.get()
        )
    }

    private val teldaVioRepository: TeldaVioRepository by lazy {
        // Also calls dataStoreProvider.get() for the configuration accessor; that call is separate
        // from the two in topologyActionsRepository.
        TeldaVioDataRepository(
            teldaVioRemoteDataSource = teldaVioRemoteDataSource,
            cloudConfigurationAccessor = dataStoreProvider.get(),
        )
    }

    private val topologyActionsRepository: TopologyActionsRepository by lazy {
        // NodeStoreDataSource is built inline and is not kept as a property of its own. Its
        // arguments are positional, so they must stay in its constructor's order.
        // dataStoreProvider.get() is called twice here, once for the data source and once for
        // accessor.
        TopologyActionsDataRepository(
            remoteDataSource = NodeStoreDataSource(
                dataStoreProvider.get(),
                nodeStoreProvider.get(),
                nodeStoreService,
                Base64Encoder(),
                topologyActionsProvider.get(),
                topologyActionsGatewayProvider.get()
            ),
            accessor = dataStoreProvider.get(),
        )
    }

    /**
     * Depends on teldaVioService, which the lazy delegate resolves on first read, so declaration
     * order below does not matter.
     */
    private val teldaVioRemoteDataSource: TeldaVioRemoteDataSource by lazy {
        TeldaVioRemoteDataSource(teldaVioService)
    }

    private val teldaVioService: TeldaVioService by lazy {
        // The first read of teldaVioService is when the network client is first requested for the
        // TeldaVio chain.
        TeldaVioService(networkClientProvider.get())
    }

    /**
     * Gets its own networkClientProvider.get() result, separate from the call for
     * teldaVioService.
     */
    private val nodeStoreService: NodeStoreService by lazy {
        NodeStoreService(networkClientProvider.get())
    }

}
