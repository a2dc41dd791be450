/*
 * Streams person info updates to a caller-supplied callback by collecting the repository's person
 * info state flow.
 */
package com.galdenix.residential.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personflow.FunctionFlowCollector
import person.domain.PersonInfo
import personrepository.PersonInfoRepository

class GetPersonInfoUseCaseImpl(
    private val personInfoRepository: PersonInfoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPersonInfoUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeContinuously(request: Unit, function: (PersonInfo) -> Unit) {
        // Suspends while collecting, so this call returns only if the flow completes or the
        // coroutine is cancelled. Each value goes to FunctionFlowCollector, which wraps function.
        return personInfoRepository.personInfoState.collect(
            collector = FunctionFlowCollector(
                function = function
            )
        )
    }
}
