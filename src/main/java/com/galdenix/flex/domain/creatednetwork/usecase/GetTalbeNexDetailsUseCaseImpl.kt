/*
 * Passes every TalbeNexDetailsDomainModel emitted by the repository's networkDetails flow to
 * onResult, in emission order.
 */
package com.galdenix.flex.domain.creatednetwork.usecase

import app.domain.repository.CoroutineDispatchers
import flex.network.domain.TalbeNexDetailsDomainModel
import flexnetworkrepository.TalbeNexDetailsRepository

class GetTalbeNexDetailsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val talbeNexDetailsRepository: TalbeNexDetailsRepository,
) : GetTalbeNexDetailsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (TalbeNexDetailsDomainModel) -> Unit
    ) {
        // collect keeps this call suspended until the flow completes or is cancelled; each value
        // is handled only after onResult returns for the previous one.
        talbeNexDetailsRepository.networkDetails().collect {
            onResult(it)
        }
    }
}
