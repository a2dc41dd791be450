/*
 * Lists the available internet services by delegating to the usage-summary repository and
 * returning its collection as is, with no filtering or sorting here.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.IspState
import devices3.InternetUsageSummaryRepository

class GetAvailableInternetServicesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val internetUsageSummaryRepository: InternetUsageSummaryRepository
) : GetAvailableInternetServicesUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: Unit,
        coroutineScope: CoroutineScope
    ): Collection<IspState> {
        // An empty collection from the repository is returned empty rather than replaced by a
        // default or turned into an error.
        return internetUsageSummaryRepository.getAvailableInternetServices()
    }
}
