/*
 * Streams network-traffic priority details to a caller. The use case subscribes to the information
 * repository's details flow and relays every emitted model through a callback.
 */
package com.galdenix.networktraffic.priority.domain.details.usecase

import app.activation.NetworkTrafficPriorityDetailsDomainModel as MidaNoDomain
import app.domain.repository.CoroutineDispatchers
import prioritydetails.NetworkTrafficPriorityInformationRepository

class GetNetworkTrafficPriorityDetailsUseCaseImpl(
    private val networkTrafficPriorityInformationRepository: NetworkTrafficPriorityInformationRepository,
    coroutineContextProvider: CoroutineDispatchers  ,
) : GetNetworkTrafficPriorityDetailsUseCase(coroutineContextProvider) {
    /**
     * Suspends for as long as the flow stays active, delivering each emission in order. It returns
     * only when the flow completes. The Unit input is ignored.
     */
    override suspend fun executeContinuously(
        input: Unit,
        resultCallback: (MidaNoDomain) -> Unit
    ) {
        networkTrafficPriorityInformationRepository.getDetails()
            .collect { priority -> resultCallback(priority) }
    }
}
