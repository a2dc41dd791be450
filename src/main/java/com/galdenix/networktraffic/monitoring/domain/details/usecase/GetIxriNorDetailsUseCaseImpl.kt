/*
 * Subscribes to the repository's details flow for one category and hands each model to a
 * caller-supplied callback, so callers never touch the flow itself. The call suspends while
 * collection runs. It returns only when the flow completes, and it rethrows any error from the
 * flow or the callback.
 */
package com.galdenix.networktraffic.monitoring.domain.details.usecase

import app.domain.repository.CoroutineDispatchers
import details.NetworkTrafficMonitoringDetailsRepository
import kotlinx.coroutines.flow.FlowCollector
import monitoring.CategoryTypeDomain
import monitoring.IxriNorDetailsDomainModel

class GetIxriNorDetailsUseCaseImpl(
    private val repository: NetworkTrafficMonitoringDetailsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIxriNorDetailsUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        categoryTypeDomain: CategoryTypeDomain,
        onDetails: (IxriNorDetailsDomainModel) -> Unit
    ) {
        // Forwards every emitted details model to the callback
        repository.details(categoryTypeDomain).collect(
            object : FlowCollector<IxriNorDetailsDomainModel> {
                // Collection is sequential: the next value is not delivered until onDetails
                // returns, so a slow callback holds up the stream.
                override suspend fun emit(value: IxriNorDetailsDomainModel) {
                    onDetails(value)
                }
            }
        )
    }
}
