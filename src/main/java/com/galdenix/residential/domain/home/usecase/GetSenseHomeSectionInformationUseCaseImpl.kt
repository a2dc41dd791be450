/*
 * Passes each sense section information value emitted by its repository's flow to the caller's
 * callback, unchanged.
 */
package com.galdenix.residential.domain.home.usecase

import app.domain.repository.CoroutineDispatchers
import home.domainmodel.SenseSectionInformation
import repository.SenseSectionInformationRepository

class GetSenseHomeSectionInformationUseCaseImpl internal constructor(
    private val senseHomeSectionInformationRepository: SenseSectionInformationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSenseHomeSectionInformationUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        input: Unit,
        onResult: (SenseSectionInformation) -> Unit
    ) {
        // collect suspends until the flow ends or the coroutine is cancelled, and each response is
        // passed on in the order it was emitted.
        senseHomeSectionInformationRepository.information().collect { response ->
            onResult(response)
        }
    }

}
