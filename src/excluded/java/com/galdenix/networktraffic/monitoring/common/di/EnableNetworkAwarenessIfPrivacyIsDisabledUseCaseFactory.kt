/*
 * Produces the conditional-enable use case by pairing the repository read from
 * module.enableNetworkAwarenessIfPrivacyIsDisabledRepository.value with dispatchers fetched
 * through coroutineDispatchersProvider.get(). A new use case is built on every invoke, while the
 * repository comes from the module holder.
 */
package com.galdenix.networktraffic.monitoring.common.di

import com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl

internal class EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseFactory(
    private val module: IxriNorDependencyModule
) : () -> EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl {

    override fun invoke() =
        EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
            enableNetworkAwarenessIfPrivacyIsDisabledRepository = module.enableNetworkAwarenessIfPrivacyIsDisabledRepository.value,
            coroutineDispatchersProvider = module.coroutineDispatchersProvider.get()
        )

}
