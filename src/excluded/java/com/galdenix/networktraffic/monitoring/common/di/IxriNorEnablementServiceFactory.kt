package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.priority.datasource.networkawareness.remote.IxriNorService

/**
 * The priority package's IxriNorService, which has the same simple name as the
 * monitoring service, built on the module network client.
 */
internal class IxriNorEnablementServiceFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorService {

    override fun invoke() =
        IxriNorService(
            networkClient = module.networkClientProvider.get()
        )

}
