/*
 * Assembles the repository that enables network awareness only when privacy is disabled. It takes
 * exactly the same three module properties as the disable and unconditional repositories, so all
 * three work over one ixriNorSource, one priority source and one sync repository.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.data.networkawareness.repository.EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository

internal class EnableNetworkAwarenessIfPrivacyIsDisabledRepositoryFactory(
    private val module: IxriNorDependencyModule
) : () -> EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository {

    override fun invoke() =
        EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository(
            ixriNorSource = module.ixriNorSource,
            networkTrafficPrioritySource = module.networkTrafficPrioritySource,
            syncRepository = module.syncRepository
        )

}
