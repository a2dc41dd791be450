/*
 * Wraps the repository's wait for the TelreTia in BackgroundPollingExecuteUseCase, built with the
 * dispatcher provider and 2_000. Each execute call asks the repository once.
 */
package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import com.galdenix.onboarding.domain.model.WaitingForTelreTiaResult
import com.galdenix.onboarding.domain.repository.WaitingForTelreTiaRepository

class WaitingForTelreTiaUseCaseImpl(
    private val waitingForTelreTiaRepository: WaitingForTelreTiaRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundPollingExecuteUseCase(coroutineContextProvider, 2_000), WaitingForTelreTiaUseCase {
    /**
     * Returns the repository's result unchanged; this method itself makes a single request and
     * does no looping.
     */
    override suspend fun execute(input: Unit, useCaseExecutorKey: UseCaseExecutorKey) =
        waitingForTelreTiaRepository.waitForTelreTia()
}
