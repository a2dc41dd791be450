/*
 * Builds the summary use case from module.ixriNorSummaryRepository.value and a dispatcher set from
 * coroutineDispatchersProvider.get(). Invoking the factory twice yields two separate use cases
 * over whatever that module property holds.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.trafficsummary.usecase.GetIxriNorSummaryUseCaseImpl

internal class GetIxriNorSummaryUseCaseFactory(
    private val module: IxriNorDependencyModule
) : () -> GetIxriNorSummaryUseCaseImpl {

    override fun invoke() =
        GetIxriNorSummaryUseCaseImpl(
            ixriNorSummaryRepository = module.ixriNorSummaryRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
