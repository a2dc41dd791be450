/*
 * Streams VelmeRelDomainModel values by collecting the DnsSettingsSource ownerAndDevices flow and
 * handing each emission to a caller-supplied block through a small FlowCollector adapter.
 */
package com.galdenix.residential.domain.velmerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.owners.model.VelmeRelDomainModel
import datafetch.DnsSettingsSource
import kotlinx.coroutines.flow.FlowCollector

class GetVelmeRelUseCaseImpl(
    private val velmeRelRepository: DnsSettingsSource,
    coroutineContextProvider: CoroutineDispatchers
) : GetVelmeRelUseCase(coroutineContextProvider) {

    /**
     * Suspends for as long as the flow keeps emitting, and the Unit request plays no part.
     */
    override suspend fun executeContinuously(
        request: Unit,
        block: (VelmeRelDomainModel) -> Unit
    ) = velmeRelRepository.ownerAndDevices().collect(VelmeRelCollector(block))

    /** Passes every emitted value on to [block]. */
    private class VelmeRelCollector<T>(
        private val block: (VelmeRelDomainModel) -> Unit,
    ) : FlowCollector<T> {
        // The cast throws ClassCastException if the flow emits anything that is not a
        // VelmeRelDomainModel.
        override suspend fun emit(value: T) = block.invoke(value as VelmeRelDomainModel)
    }
}
