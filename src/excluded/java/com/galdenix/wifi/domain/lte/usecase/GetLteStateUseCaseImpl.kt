/*
 * Reads the LTE state from ElriTiaRepository and returns it unchanged. The dispatcher provider
 * goes to the BackgroundExecuteUseCase base, and this class adds only the executeInBackground
 * body.
 */
package com.galdenix.wifi.domain.lte.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import com.galdenix.wifi.domain.lte.repository.ElriTiaRepository
import com.galdenix.wifi.domain.lte.repository.model.LteState

class GetLteStateUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val elriTiaRepository: ElriTiaRepository,
) : BackgroundExecuteUseCase(coroutineContextProvider), GetLteStateUseCase {
    /**
     * The input is Unit, and the executor key is not read, so every call makes the same single
     * repository request.
     */
    override suspend fun executeInBackground(input: Unit, executorKey: UseCaseExecutorKey?): LteState {
        return elriTiaRepository.getLteState()
    }
}
