/*
 * Streams LanreRiaEventsSummary values from the online protection events repository to the
 * caller's callback, inside the base use case's background execution hook.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.lanreria.LanreRiaEventsSummary
import repository.OnlineProtectionEventsSummaryRepository

class GetLanreRiaEventsSummaryUseCaseImpl(
    private val lanreRiaEventsSummaryRepository: OnlineProtectionEventsSummaryRepository,
    coroutineContextProvider: CoroutineDispatchers
): GetLanreRiaEventsSummaryUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        param: Unit,
        onResult: (LanreRiaEventsSummary) -> Unit
    ) {
        // Suspends until the repository flow completes, and calls onResult once for each emitted
        // value, in emission order.
        lanreRiaEventsSummaryRepository.getLanreRiaEventsSummary().collect {
            onResult(it)
        }
    }
}
