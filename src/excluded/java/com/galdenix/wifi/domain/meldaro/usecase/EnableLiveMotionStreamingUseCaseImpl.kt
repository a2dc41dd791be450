/*
 * Enables live motion streaming as a background use case that delegates to the repository and
 * returns its Boolean result.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import meldaro.MeldaRoRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * The dispatcher provider is passed only to the base class; this class keeps just the repository.
 */
internal class EnableLiveMotionStreamingUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider),
    EnableLiveMotionStreamingUseCase {

    /**
     * The executor key is not used; the repository's Boolean passes through unchanged.
     */
    override suspend fun executeInBackground(params: Unit, executorKey: UseCaseExecutorKey): Boolean {
        // Each execution makes exactly one repository call.
        return meldaRoRepository.enableLiveMotionStreaming()
    }
}
