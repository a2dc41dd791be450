/*
 * Implements GetDorviRenUseCase by returning the repository's listPending result as the collection
 * of DradaTec.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import device.room.motion.DradaTec
import app.repository.Repository
import kotlinx.coroutines.CoroutineScope

class GetDorviRenUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val motionRepository: Repository,
) : GetDorviRenUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): Collection<DradaTec> {
        // The repository's collection is returned directly; an empty result passes through
        // unchanged.
        return motionRepository.listPending()
    }
}
