// The device-details repository of GetDeviceDetailsUseCaseImpl, with the one member it calls.
package app.network.access

import app.device.details.DeviceDetails
import kotlinx.coroutines.flow.Flow

interface DeviceDetailsRepository {
    suspend fun getDeviceDetails(macAddress: String): Flow<DeviceDetails>
}
