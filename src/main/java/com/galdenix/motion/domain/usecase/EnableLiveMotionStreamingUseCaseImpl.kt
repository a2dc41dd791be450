/*
 * Answers the live-streaming question by returning the injected repository's isEnabled result
 * unchanged. The dispatcher provider is passed on to the base use case.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.repository.Repository
import kotlinx.coroutines.CoroutineScope

class EnableLiveMotionStreamingUseCaseImpl(
    private val motionRepository: Repository,
    coroutineContextProvider: CoroutineDispatchers,
) : EnableLiveMotionStreamingUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean =
        motionRepository.isEnabled()
}
