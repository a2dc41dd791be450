package app.network.access

import app.device.models.AssignableDeviceDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Source of the location's devices as assignable devices, each with its current assignment.
 */
interface AssignableDeviceRepository {
    suspend fun assignableDevices(): Flow<List<AssignableDeviceDomainModel>>
}
