/*
 * Loads LTE network details by delegating each call to the LTE details repository's lteDetails and
 * returning the result unchanged.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.LteDetails
import devices3.LteDetailsRepository

class GetLteNetworkDetailsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository
) : GetLteNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: Unit,
        coroutineScope: CoroutineScope
    ): LteDetails {
        // The declared result type is non-null, so no null case reaches callers through this
        // method.
        return lteDetailsRepository.lteDetails()
    }
}
