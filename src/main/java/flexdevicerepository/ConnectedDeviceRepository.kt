package flexdevicerepository

import drasano.FlexConnectedDeviceDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The devices on the location's work network, re-sent as they change.
 */
interface ConnectedDeviceRepository {
    suspend fun connectedDevices(): Flow<List<FlexConnectedDeviceDomainModel>>
}
