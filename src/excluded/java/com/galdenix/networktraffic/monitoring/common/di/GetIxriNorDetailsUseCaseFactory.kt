/*
 * Builds the details use case around module.ixriNorDetailsRepository.value. The
 * prioritize-classification use case reads the same module property, so both use cases depend on
 * what that one holder yields.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.details.usecase.GetIxriNorDetailsUseCaseImpl

internal class GetIxriNorDetailsUseCaseFactory(
    private val module: IxriNorDependencyModule
): () -> GetIxriNorDetailsUseCaseImpl {

    override fun invoke() =
        GetIxriNorDetailsUseCaseImpl(
            ixriNorDetailsRepository = module.ixriNorDetailsRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
