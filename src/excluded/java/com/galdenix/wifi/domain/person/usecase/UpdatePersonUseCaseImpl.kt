/*
 * Updates a person through the person repository as a background use case, taking the edited
 * Person as input and returning the Person the repository gives back.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import personrepository.PersonRepository
import nv0.Person
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * Only the repository is held as a field; the context provider is handed straight to
 * BackgroundExecuteUseCase.
 */
class UpdatePersonUseCaseImpl(
    private val personRepository: PersonRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), UpdatePersonUseCase {

    /**
     * Returns the repository's person rather than the input, so callers should use the returned
     * value.
     */
    override suspend fun executeInBackground(
        input: Person,
        executorKey: UseCaseExecutorKey,
    ): Person {
        return personRepository.updatePerson(input)
    }
}
