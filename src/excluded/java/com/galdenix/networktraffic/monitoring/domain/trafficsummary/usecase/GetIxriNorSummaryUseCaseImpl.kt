/*
 * Supplies the traffic summary by collecting the summary repository's flow and passing each
 * ClassificationState to the results callback through a SummaryCallback collector. The Unit params
 * carry nothing, so every run makes the same repository request.
 */
package com.galdenix.networktraffic.monitoring.domain.trafficsummary.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import monitoringdomain.ClassificationState
import summaryrepository.NetworkTrafficMonitoringSummaryRepository

class GetIxriNorSummaryUseCaseImpl(
    private val ixriNorSummaryRepository: NetworkTrafficMonitoringSummaryRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIxriNorSummaryUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        params: Unit,
        results: (result: ClassificationState) -> Unit
    ) {
        // Suspends until the summary flow completes, and each emission reaches the caller in the
        // order the flow produces it.
        ixriNorSummaryRepository.getSummary().collect(SummaryCallback(results))
    }

    // Forwards every emitted value to the results callback.
    class SummaryCallback(
        private val results: (result: ClassificationState) -> Unit
    ): FlowCollector<ClassificationState> {

        override suspend fun emit(value: ClassificationState) {
            results.invoke(value)
        }

    }
}
