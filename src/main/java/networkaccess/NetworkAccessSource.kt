/*
 * Declares a suspending source for the location's network access list. It has set-up and tear-down
 * calls, calls to block and approve devices, a Flow of the list, and calls to refresh the list or
 * load it from persistence.
 */
package networkaccess

import app.networkaccess.mapping.ApproveDevicesRequestDataModel
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import devices.data.BlockDeviceRequestDataModel
import devices.data.DeviceAccessDataResponseModel
import kotlinx.coroutines.flow.Flow

/** The location's networks with their access state (implemented by NetworkAccessDataSource). */
interface NetworkAccessSource {
    suspend fun initialize()
    suspend fun unInitialize()
    suspend fun blockDevice(request: BlockDeviceRequestDataModel): DeviceAccessDataResponseModel
    suspend fun approveDevice(request: ApproveDevicesRequestDataModel): DeviceAccessDataResponseModel
    suspend fun get(): Flow<Collection<NetworkAccessData>>
    suspend fun refresh()
    suspend fun loadFromPersistence()
}
