package com.galdenix.authentication.domain.usecase

import com.galdenix.authentication.domain.repository.TermsAndConditionsRepository
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.UseCaseExecutorKey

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
