/*
 * Builds the priority-details remote service on the module network client. The client is fetched
 * from networkClientProvider.get() on every invoke, the same way the other service factories do
 * it.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.priority.datasource.prioritystatus.remote.NetworkTrafficPriorityDetailsService

internal class NetworkTrafficPriorityDetailsServiceFactory(
    private val module: IxriNorDependencyModule
) : () -> NetworkTrafficPriorityDetailsService {

    override fun invoke() =
        NetworkTrafficPriorityDetailsService(
            networkClient = module.networkClientProvider.get()
        )

}
