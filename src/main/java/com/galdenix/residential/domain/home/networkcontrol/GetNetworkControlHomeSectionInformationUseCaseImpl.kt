/*
 * Relays each network control section information model emitted by the repository's information
 * flow to a callback, for as long as collection runs.
 */
package com.galdenix.residential.domain.home.networkcontrol

import app.domain.repository.CoroutineDispatchers
import home.domainmodel.NetworkControlHomeSectionInformationDomainModel
import section.SectionInformationRepository

class GetNetworkControlHomeSectionInformationUseCaseImpl(
    private val networkControlHomeSectionInformationRepository: SectionInformationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNetworkControlHomeSectionInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        parameter: Unit,
        onResult: (NetworkControlHomeSectionInformationDomainModel) -> Unit
    ) {
        return networkControlHomeSectionInformationRepository.information()
            .collect {
                onResult(it)
            }
    }
}
