/*
 * Passes each LanreRiaEventsSummary from the repository to a callback supplied by the caller. The
 * ContinuousExecuteUseCase base receives the dispatcher provider, and this class only wires the
 * repository's stream to that callback.
 */
package com.galdenix.wifi.domain.onlineprotectioneventssummary.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.wifi.domain.onlineprotectioneventssummary.repository.LanreRiaEventsSummaryRepository
import com.galdenix.wifi.domain.onlineprotectioneventssummary.repository.model.LanreRiaEventsSummary

class GetLanreRiaEventsSummaryUseCaseImpl(
    private val lanreRiaEventsSummaryRepository: LanreRiaEventsSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), GetLanreRiaEventsSummaryUseCase {

    override suspend fun executeInBackground(
        input: Unit,
        function: (LanreRiaEventsSummary) -> Unit
    ) {
        // collect suspends until the source stops emitting or the coroutine is cancelled, and it
        // calls function once per summary, in order of arrival.
        lanreRiaEventsSummaryRepository.getSummary()
            .collect { summary ->
                function(summary)
            }
    }
}
