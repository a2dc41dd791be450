/*
 * Builds the category-details use case, which receives
 * module.ixriNorCategoryDetailsRepository.value under the parameter name
 * categoryDetailsRepository, together with dispatchers taken from
 * coroutineDispatchersProvider.get() whenever invoke runs.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.trafficdetails.usecase.GetIxriNorCategoryDetailsUseCaseImpl

internal class GetIxriNorCategoryDetailsUseCaseFactory(
    private val module: IxriNorDependencyModule
) : () -> GetIxriNorCategoryDetailsUseCaseImpl {

    override fun invoke() =
        GetIxriNorCategoryDetailsUseCaseImpl(
            categoryDetailsRepository = module.ixriNorCategoryDetailsRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
