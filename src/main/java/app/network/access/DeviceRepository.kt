/*
 * Some reads suspend and return one result, and others return a Flow.
 */
package app.network.access

import app.device.models.DeviceDomainModel
import app.device.models.DeviceRenameDomainModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import devices2.NetworkId
import kotlinx.coroutines.flow.Flow

/**
 * The devices of the current location, joined with their people, networks and freeze schedules.
 */
interface DeviceRepository {

    /**
     * Unless a policy is given, CACHE_ELSE_NETWORK is used.
     */
    suspend fun getDevice(
        macAddress: String,
        cachePolicy: CachePolicy = CachePolicy.CACHE_ELSE_NETWORK
    ): DeviceDomainModel

    suspend fun renameDevice(renameDomainModel: DeviceRenameDomainModel)

    /**
     * Without a filter, NetworkAccess.AllowAll is used.
     */
    suspend fun getDevices(deviceFilter: NetworkAccess = NetworkAccess.AllowAll): List<DeviceDomainModel>

    suspend fun deleteDevice(macAddress: String)

    suspend fun getDevicesCachedFlow(): Flow<List<DeviceDomainModel>>

    /**
     * Unlike the other members, this is not a suspend function: it returns the Flow directly, and
     * both the filter and the policy must be given.
     */
    fun getConnectedDevices(
        deviceFilter: NetworkAccess,
        cachePolicy: CachePolicy
    ): Flow<List<DeviceDomainModel>>

    /**
     * Limited to the given network id, with no defaults for the filter or the policy.
     */
    suspend fun getNetworkAccessDevices(
        networkId: NetworkId,
        deviceFilter: NetworkAccess,
        cachePolicy: CachePolicy
    ): List<DeviceDomainModel>
}
