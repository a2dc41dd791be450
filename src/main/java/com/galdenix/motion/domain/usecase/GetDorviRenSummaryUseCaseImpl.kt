/*
 * Supplies the DeviceCounts for GetDorviRenSummaryUseCase from a SessionSource, with no request
 * data needed.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import device.room.motion.DeviceCounts
import app.repository.SessionSource
import kotlinx.coroutines.CoroutineScope

class GetDorviRenSummaryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val dorviRenSummaryRepository: SessionSource,
) : GetDorviRenSummaryUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): DeviceCounts {
        // The fetched value is returned as is, with no mapping or fallback.
        return dorviRenSummaryRepository.fetch()
    }
}
