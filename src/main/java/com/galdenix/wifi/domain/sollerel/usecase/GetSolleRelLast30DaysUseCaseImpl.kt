package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelLast30DaysDomainModel
import kotlinx.coroutines.CoroutineScope as d0_2
import outagerepository.SolleRelRepository

/**
 * Unlike most siblings, the dispatcher provider comes first in the constructor, so positional
 * construction must follow this order.
 */
class GetSolleRelLast30DaysUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val solleRelRepository: SolleRelRepository
) : GetSolleRelLast30DaysUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: d0_2
    ) : SolleRelLast30DaysDomainModel {
        // The 30-day window is decided by the repository; nothing here computes or bounds dates.
        return solleRelRepository.last30DaysOutageHistory()
    }

}
