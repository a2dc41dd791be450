package com.galdenix.personalwellbeing.domain.personalwellbeing.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wellbeingrepository.PersonalWellbeingRepository
import executor.UseCaseExecutorKey
import usecasebase.CoroutineContextProvider

class GetPersonalWellbeingUseCaseImpl(
    private val personalWellbeingRepository: PersonalWellbeingRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase(coroutineContextProvider), GetPersonalWellbeingUseCase {
    /**
     * Runs once per call and returns a single result rather than a stream; the key is not used
     * here.
     */
    override suspend fun execute(input: Long, key: UseCaseExecutorKey) =
        personalWellbeingRepository.getPersonalWellbeing(input)
}
