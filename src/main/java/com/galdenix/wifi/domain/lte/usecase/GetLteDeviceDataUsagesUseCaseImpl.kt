/*
 * Fetches per-device LTE data usage by passing the caller's request, untouched, to the LTE details
 * repository's deviceUsages and returning its result.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.DeviceUsagesResult
import network.domain.LteUsageRequestDomainModel
import devices3.LteDetailsRepository

class GetLteDeviceDataUsagesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository
) : GetLteDeviceDataUsagesUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: LteUsageRequestDomainModel,
        coroutineScope: CoroutineScope
    ): DeviceUsagesResult {
        // Any checks on the request's fields are left to the repository, since none are made
        // before this call.
        return lteDetailsRepository.deviceUsages(params)
    }
}
