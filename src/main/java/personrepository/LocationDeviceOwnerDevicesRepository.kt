package personrepository

import kotlinx.coroutines.flow.Flow
import person.domain.DeviceOwnerWithDevices

/**
 * Yields a Flow of device-owner collections, so updates keep arriving.
 * (The first commit holds it as persondata.LocationListSource, in compiled Java form; its callers name it so.)
 */
interface LocationDeviceOwnerDevicesRepository {
    suspend fun getLocationDeviceOwnerDevices(): Flow<Collection<DeviceOwnerWithDevices>>
}
