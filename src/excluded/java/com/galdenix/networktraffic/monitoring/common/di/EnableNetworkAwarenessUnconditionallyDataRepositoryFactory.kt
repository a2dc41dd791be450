/*
 * Builds the repository that enables network awareness without any condition. Its constructor
 * arguments are identical to those of the disable and privacy-conditional repositories, so
 * replacing one of these module sources changes the behaviour of all three.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.networkawareness.repository.EnableNetworkAwarenessUnconditionallyDataRepository

internal class EnableNetworkAwarenessUnconditionallyDataRepositoryFactory(
    private val module: IxriNorDependencyModule
) : () -> EnableNetworkAwarenessUnconditionallyDataRepository {

    override fun invoke() =
        EnableNetworkAwarenessUnconditionallyDataRepository(
            ixriNorSource = module.ixriNorSource,
            networkTrafficPrioritySource = module.networkTrafficPrioritySource,
            syncRepository = module.syncRepository
        )

}
