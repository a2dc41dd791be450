/*
 * Each poll builds a LiveMotionSourcesState from the repository's cached device ids and cached
 * motions. stopMonitoring ends the repository's live motion subscription.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.LiveMotionSourcesState
import motionrepository.MeldaRoRepository
import kotlinx.coroutines.CoroutineScope

class GetLiveMotionSourcesStateUseCaseImpl(
    private val meldaRoRepository: MeldaRoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetLiveMotionSourcesStateUseCase(coroutineContextProvider) {

    /**
     * Device ids are read before motions in two separate calls, so the pair can differ if the
     * cache changes between the reads.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        LiveMotionSourcesState(meldaRoRepository.getCachedDeviceIds(), meldaRoRepository.getCachedMotions())

    override fun stopMonitoring() {
        // This call only unsubscribes the repository from live motion.
        meldaRoRepository.unsubscribeLiveMotion()
    }
}
