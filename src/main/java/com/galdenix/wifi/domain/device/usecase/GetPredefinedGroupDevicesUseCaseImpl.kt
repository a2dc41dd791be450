/*
 * Loads the devices of one network that match an access mode, preferring cached data, and returns
 * them sorted by a descending field comparator. The background hook delegates to a private helper
 * that does both the fetch and the sort.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceDomainModel
import app.device.models.PredefinedGroupDevicesRequestDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import app.network.access.NetworkAccess
import com.galdenix.wifi.domain.core.model.CachePolicy
import app.sort2.FieldDescendingComparator
import kotlinx.coroutines.CoroutineScope

class GetPredefinedGroupDevicesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceRepository: DeviceRepository
) : GetPredefinedGroupDevicesUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: PredefinedGroupDevicesRequestDomainModel,
        coroutineScope: CoroutineScope
    ): List<DeviceDomainModel> {
        return this.getSortedDevices(request)
    }

    private suspend fun getSortedDevices(request: PredefinedGroupDevicesRequestDomainModel): List<DeviceDomainModel> {
        // CACHE_ELSE_NETWORK lets a cached list be served without a network round trip; sortedWith
        // builds a new list in descending order, and because it is stable, devices that compare
        // equal keep their repository order.
        return deviceRepository
            .getNetworkAccessDevices(request.networkId, NetworkAccess.AccessMode(request.accessMode), CachePolicy.CACHE_ELSE_NETWORK)
            .sortedWith(FieldDescendingComparator<DeviceDomainModel>())
    }
}
