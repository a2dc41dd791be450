package devicesrepository

import connecteddevices.domain.ConnectedDevicesDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The devices of the current location with the network-wide settings the device list needs; emits
 * again whenever devices, people or those settings change.
 */
interface ConnectedDevicesRepository {

    fun observeConnectedDevices(): Flow<ConnectedDevicesDomainModel>
}
