/*
 * Fetches the details for one monitoring category by collecting the repository's flow and passing
 * each emitted details model to the caller's results callback. executeInBackground subscribes
 * through a DetailsCallback collector that wraps the callback. Because `collect` suspends, the
 * call does not return until the repository flow completes or the collecting coroutine is
 * cancelled.
 */
package com.galdenix.networktraffic.monitoring.domain.trafficdetails.usecase

import monitoring.domain.MonitoringCategoryDetailsRequestDomainModel
import monitoring.domain.IxriNorClassificationDetailsDomainModel
import app.domain.repository.CoroutineDispatchers
import detailsrepository.CategoryDetailsRepository
import kotlinx.coroutines.flow.FlowCollector

class GetIxriNorCategoryDetailsUseCaseImpl(
    private val ixriNorCategoryDetailsRepository: CategoryDetailsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIxriNorCategoryDetailsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        params: MonitoringCategoryDetailsRequestDomainModel,
        results: (result: IxriNorClassificationDetailsDomainModel) -> Unit
    ) {
        // Collection lasts as long as the flow keeps emitting, so a flow that never completes
        // keeps this call suspended.
        ixriNorCategoryDetailsRepository.getCategoryDetails(
            params
        ).collect(DetailsCallback(results))
    }

    // Forwards every emitted value to the results callback.
    class DetailsCallback(
        private val results: (result: IxriNorClassificationDetailsDomainModel) -> Unit
    ): FlowCollector<IxriNorClassificationDetailsDomainModel> {

        override suspend fun emit(value: IxriNorClassificationDetailsDomainModel) {
            results.invoke(value)
        }

    }
}
