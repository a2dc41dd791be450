/*
 * Streams the primary network password to a callback. executeContinuously subscribes to the
 * repository's password flow and passes each emitted model to onResult through a small
 * FlowCollector adapter.
 */
package com.galdenix.wifi.domain.wifinetwork.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import wifi.brabetec.domain.PrimaryNetworkPasswordDomainModel
import primarynetworkpassword.PrimaryNetworkPasswordRepository
import kotlinx.coroutines.flow.FlowCollector

class GetPrimaryNetworkPasswordUseCaseImp(
    private val primaryNetworkPasswordRepository: PrimaryNetworkPasswordRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetPrimaryNetworkPasswordUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (PrimaryNetworkPasswordDomainModel) -> Unit
    ) {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so this
        // call lasts as long as the subscription.
        primaryNetworkPasswordRepository.getPrimaryNetworkPasswordFlow()
            .collect(PrimaryNetworkPasswordCollector(onResult))
    }

    private class PrimaryNetworkPasswordCollector(private val onResult: (PrimaryNetworkPasswordDomainModel) -> Unit) :
        FlowCollector<PrimaryNetworkPasswordDomainModel> {
        override suspend fun emit(value: PrimaryNetworkPasswordDomainModel) {
            onResult.invoke(value)
        }

    }
}
