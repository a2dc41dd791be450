/*
 * Creates the priority data source by pairing the remote service held in
 * module.networkTrafficPriorityService with the enablement-request mapper held in
 * module.priorityEnablementRequestDataToApiMapper. A new source is built on each invoke.
 */
package com.galdenix.networktraffic.monitoring.common.di

import awarenesssource.NetworkTrafficPriorityDataSource

internal class NetworkTrafficPrioritySourceFactory(
    private val module: IxriNorDependencyModule
) : () -> NetworkTrafficPriorityDataSource {

    override fun invoke(): NetworkTrafficPriorityDataSource =
        NetworkTrafficPriorityDataSource(
            networkTrafficPriorityService = module.networkTrafficPriorityService.value,
            priorityEnablementRequestDataToApiMapper = module.priorityEnablementRequestDataToApiMapper.value
        )

}
