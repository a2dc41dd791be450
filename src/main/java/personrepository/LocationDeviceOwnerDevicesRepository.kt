package personrepository

import kotlinx.coroutines.flow.Flow
import person.domain.DeviceOwnerWithDevices

/**
 * Yields a Flow of device-owner collections, so updates keep arriving (its callers also name it
 * persondata.LocationListSource).
 */
interface LocationDeviceOwnerDevicesRepository {
    suspend fun getLocationDeviceOwnerDevices(): Flow<Collection<DeviceOwnerWithDevices>>
}
