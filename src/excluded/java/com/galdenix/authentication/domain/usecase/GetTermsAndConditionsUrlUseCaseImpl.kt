package com.galdenix.authentication.domain.usecase

import com.galdenix.authentication.domain.repository.TermsAndConditionsRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey

class GetTermsAndConditionsUrlUseCaseImpl(
    private val termsAndConditionsRepository: TermsAndConditionsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase(
    coroutineContextProvider
), GetTermsAndConditionsUrlUseCase {
    /**
     * Runs on the context supplied by BackgroundExecuteUseCase; the input and executor key are
     * ignored, and any repository failure propagates to the executor.
     */
    override suspend fun execute(
        input: Unit,
        useCaseExecutorKey: UseCaseExecutorKey
    ): String = termsAndConditionsRepository.getTermsAndConditionsUrl()
}
