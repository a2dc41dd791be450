/*
 * Builds the monitoring-package IxriNorService, taking its network client from
 * networkClientProvider.get() on every invoke.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.datasource.remote.IxriNorService

internal class IxriNorServiceFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorService {

    override fun invoke() =
        IxriNorService(
            networkClient = module.networkClientProvider.get()
        )

}
