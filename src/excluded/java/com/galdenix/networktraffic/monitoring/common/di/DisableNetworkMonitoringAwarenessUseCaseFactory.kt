/*
 * Creates the disable-awareness use case from the repository read through
 * module.disableNetworkAwarenessRepository.value. Its dispatchers come from
 * coroutineDispatchersProvider.get(), which is called inside invoke, so they are whatever that
 * provider returns at construction time.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.DisableNetworkMonitoringAwarenessUseCaseImpl

internal class DisableNetworkMonitoringAwarenessUseCaseFactory(
    private val module: IxriNorDependencyModule
) : () -> DisableNetworkMonitoringAwarenessUseCaseImpl {

    override fun invoke() =
        DisableNetworkMonitoringAwarenessUseCaseImpl(
            disableNetworkAwarenessRepository = module.disableNetworkAwarenessRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
