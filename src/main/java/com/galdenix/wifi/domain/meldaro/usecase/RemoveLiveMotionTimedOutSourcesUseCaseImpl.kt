/*
 * Implements RemoveLiveMotionTimedOutSourcesUseCase: each run of executeInBackground calls the
 * repository's clearInMemoryCache and ignores the Unit request.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import motionrepository.MeldaRoRepository as WifiMotionRepository
import kotlinx.coroutines.CoroutineScope

class RemoveLiveMotionTimedOutSourcesUseCaseImpl(
    private val meldaRoRepository: WifiMotionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : RemoveLiveMotionTimedOutSourcesUseCase(coroutineContextProvider) {

    /**
     * No state is kept here between runs, so whatever gets cleared lives only in the repository.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        meldaRoRepository.clearInMemoryCache()
    }
}
