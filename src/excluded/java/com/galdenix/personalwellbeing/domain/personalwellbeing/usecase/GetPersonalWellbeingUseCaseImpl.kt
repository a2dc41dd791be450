/*
 * Performs a one-shot lookup. execute passes the Long input unchanged to the repository's
 * getPersonalWellbeing and returns whatever that call returns. The BackgroundExecuteUseCase base
 * receives the dispatcher provider.
 */
package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wellbeingrepository.PersonalWellbeingRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

class GetPersonalWellbeingUseCaseImpl(
    private val personalWellbeingRepository: PersonalWellbeingRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase(coroutineContextProvider), GetPersonalWellbeingUseCase {
    override suspend fun execute(input: Long, key: UseCaseExecutorKey) =
        personalWellbeingRepository.getPersonalWellbeing(input)
}
