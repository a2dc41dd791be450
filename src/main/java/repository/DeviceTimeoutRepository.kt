package repository

import app.timeout2.DeviceModifyTimeoutRequestDomainModel
import app.timeout2.DeviceTimeout
import app.timeout2.TimeoutSetting
import kotlinx.coroutines.flow.Flow

/**
 * Written for the build (the first commit names it here, in `timeout`, `timeoutdomain` and `devicetimeout`, and
 * holds no declaration): a device's time-out, read, started, changed and cleared by its mac address, with the
 * members the device time-out use cases call.
 */
interface DeviceTimeoutRepository {
    suspend fun getTimeout(macAddress: String): Flow<TimeoutSetting>
    fun startTimeout(deviceTimeout: DeviceTimeout): Flow<TimeoutSetting>
    suspend fun modifyTimeout(request: DeviceModifyTimeoutRequestDomainModel): TimeoutSetting
    suspend fun clearTimeout(macAddress: String)
}
