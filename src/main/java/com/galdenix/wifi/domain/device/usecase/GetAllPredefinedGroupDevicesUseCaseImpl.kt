/*
 * Fetches every device that matches a given access mode from the device repository, with no
 * network identifier narrowing the query, unlike the per-network predefined group lookup.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import app.network.access.NetworkAccess
import kotlinx.coroutines.CoroutineScope

class GetAllPredefinedGroupDevicesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceRepository: DeviceRepository
) : GetAllPredefinedGroupDevicesUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: DeviceDomainModel.AccessMode,
        coroutineScope: CoroutineScope
    ): List<DeviceDomainModel> {
        // The access mode is wrapped in a NetworkAccess filter, and the list is returned in
        // repository order with no sorting applied here.
        return deviceRepository.getDevices(
            deviceFilter = NetworkAccess.AccessMode(request)
        )
    }
}
