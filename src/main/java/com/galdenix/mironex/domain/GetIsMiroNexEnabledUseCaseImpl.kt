/*
 * Answers the enabled query with one suspending repository lookup and returns its Boolean
 * unchanged.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import outsidehomerepository.MiroNexRepository
import kotlinx.coroutines.CoroutineScope

class GetIsMiroNexEnabledUseCaseImpl(
    private val miroNexRepository: MiroNexRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIsMiroNexEnabledUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Boolean {
        // There is no caching here, so each execution asks the repository afresh.
        return miroNexRepository.isEnabled()
    }
}
