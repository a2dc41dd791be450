/*
 * Builds the repository that disables network awareness from three module properties:
 * ixriNorSource, networkTrafficPrioritySource and syncRepository. Each invoke constructs a new
 * repository, but every one is handed those same module-held sources.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.networkawareness.repository.DisableNetworkAwarenessDataRepository

internal class DisableNetworkAwarenessRepositoryFactory(
    private val module: IxriNorDependencyModule
) : () -> DisableNetworkAwarenessDataRepository {

    override fun invoke() =
        DisableNetworkAwarenessDataRepository(
            ixriNorSource = module.ixriNorSource,
            networkTrafficPrioritySource = module.networkTrafficPrioritySource,
            syncRepository = module.syncRepository
        )

}
