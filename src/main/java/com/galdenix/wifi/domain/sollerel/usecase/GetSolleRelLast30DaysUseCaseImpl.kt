/*
 * Returns SolleRelRepository.last30DaysOutageHistory unchanged. Its constructor takes the
 * dispatchers first and the repository second, unlike GetSolleRelEventsUseCaseImpl, so positional
 * construction must follow this order.
 */
package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelLast30DaysDomainModel
import kotlinx.coroutines.CoroutineScope
import outagerepository.SolleRelRepository

class GetSolleRelLast30DaysUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val solleRelRepository: SolleRelRepository
) : GetSolleRelLast30DaysUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ) : SolleRelLast30DaysDomainModel {
        // The request carries no period, so the 30-day span comes entirely from the repository
        // method chosen here.
        return solleRelRepository.last30DaysOutageHistory()
    }

}
