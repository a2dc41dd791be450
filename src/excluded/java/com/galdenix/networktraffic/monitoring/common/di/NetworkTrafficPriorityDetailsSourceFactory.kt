/*
 * Assembles the priority-details data source from the module cache provider, the priority-details
 * remote service and four module-held mappers that convert between API and data shapes. The
 * ixriNorDetailsUpdateStateProvider value comes from the injected provider. Every dependency is
 * resolved inside invoke, so constructing the factory itself fetches nothing.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.priority.datasource.prioritystatus.source.NetworkTrafficPriorityDetailsDataSource
import javax.inject.Provider as DependencyProvider

internal class NetworkTrafficPriorityDetailsSourceFactory(
    private val module: IxriNorDependencyModule,
    private val provider: DependencyProvider
) : () -> NetworkTrafficPriorityDetailsDataSource {

    override fun invoke() =
        NetworkTrafficPriorityDetailsDataSource(
            cacheProvider = module.cacheProvider.get(),
            networkTrafficPriorityDetailsService = module.networkTrafficPriorityDetailsService.value,
            midaNoStatusApiToDataMapper = module.networkTrafficPriorityDetailsApiToDataMapper.value,
            priorityCategoryDataToApiMapper = module.priorityCategoryDataToApiMapper.value,
            securityStatusDataToApiMapper = module.acknowledgePriorityDataToApiRequestMapper.value,
            priorityStatusDataToApiMapper = module.updateCurrentPriorityRequestDataToApiMapper.value,
            ixriNorDetailsUpdateStateProvider = provider.get()
        )

}
