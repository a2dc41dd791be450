/*
 * Builds the prioritize-classification use case on module.ixriNorDetailsRepository.value, the same
 * property the details use case reads. Its dispatchers come from
 * coroutineDispatchersProvider.get(), so prioritizing and reading details both go through that
 * repository holder.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.details.usecase.PrioritizeMonitoringClassificationUseCaseImpl

internal class PrioritizeMonitoringClassificationUseCaseFactory(
    private val module: IxriNorDependencyModule
) : () -> PrioritizeMonitoringClassificationUseCaseImpl {

    override fun invoke() =
        PrioritizeMonitoringClassificationUseCaseImpl(
            ixriNorDetailsRepository = module.ixriNorDetailsRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
