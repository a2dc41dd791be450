/*
 * Returns SolleRelRepository.last12MonthOutageHistory unchanged. Like the 30-day variant, it takes
 * the dispatchers before the repository in its constructor.
 */
package com.galdenix.wifi.domain.sollerel.usecase

import app.domain.repository.CoroutineDispatchers
import app.sollerel.domain.SolleRelYearlyDomainModel
import kotlinx.coroutines.CoroutineScope
import outagerepository.SolleRelRepository

class GetSolleRelYearlyUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val solleRelRepository: SolleRelRepository
) : GetSolleRelYearlyUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ) : SolleRelYearlyDomainModel {
        // The yearly model is built from last12MonthOutageHistory, and no request parameter
        // narrows or shifts that range.
        return solleRelRepository.last12MonthOutageHistory()
    }

}
