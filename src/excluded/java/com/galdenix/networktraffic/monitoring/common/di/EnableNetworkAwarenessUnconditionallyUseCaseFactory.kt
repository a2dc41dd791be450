/*
 * Creates the unconditional-enable use case from the holder
 * module.enableNetworkAwarenessUnconditionallyDataRepository, which is passed under the parameter
 * name enableNetworkAwarenessUnconditionallyRepository. Its dispatchers are obtained through
 * coroutineDispatchersProvider.get() when invoke runs.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.EnableNetworkAwarenessUnconditionallyUseCaseImpl

internal class EnableNetworkAwarenessUnconditionallyUseCaseFactory(
    private val module: IxriNorDependencyModule
) : () -> EnableNetworkAwarenessUnconditionallyUseCaseImpl {

    override fun invoke() =
        EnableNetworkAwarenessUnconditionallyUseCaseImpl(
            enableNetworkAwarenessUnconditionallyRepository = module.enableNetworkAwarenessUnconditionallyDataRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
