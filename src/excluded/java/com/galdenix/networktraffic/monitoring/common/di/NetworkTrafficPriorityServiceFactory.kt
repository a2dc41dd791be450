/*
 * Builds the awareness-package priority remote service on a network client taken from
 * networkClientProvider.get() each time invoke runs.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.priority.datasource.networkawareness.remote.NetworkTrafficPriorityService

internal class NetworkTrafficPriorityServiceFactory(
    private val module: IxriNorDependencyModule
) : () -> NetworkTrafficPriorityService {

    override fun invoke() =
        NetworkTrafficPriorityService(
            networkClient = module.networkClientProvider.get()
        )

}
