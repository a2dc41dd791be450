/*
 * Streams connection status while waiting for the TelreTia. The repository's flow is collected,
 * and each status is forwarded to the caller's callback through a small collector.
 */
package com.galdenix.onboarding.domain.waitingforsuperpod.usecase

import app.domain.repository.CoroutineDispatchers
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector
import onboarding.claim.ConnectionStatus
import superpodrepository.WaitingForTelreTiaRepository

class WaitingForTelreTiaUseCaseImpl(
    private val waitingForTelreTiaRepository: WaitingForTelreTiaRepository,
    coroutineContextProvider: CoroutineDispatchers
) : WaitingForTelreTiaUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(input: Unit, resultCallback: (ConnectionStatus) -> Unit) {
        // collect suspends until the repository flow completes or the coroutine is cancelled, so
        // this call lasts as long as the wait.
        return waitingForTelreTiaRepository.getState().collect(StateCollector(resultCallback))
    }

    /**
     * Adapter that turns each emitted status into one callback call, in emission order.
     */
    private class StateCollector(private val onResult: (ConnectionStatus) -> Unit) :
        FlowCollector<ConnectionStatus> {

        override suspend fun emit(value: ConnectionStatus) {
            onResult(value)
        }
    }
}
