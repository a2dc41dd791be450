package repository

import app.timeout2.DeviceModifyTimeoutRequestDomainModel
import app.timeout2.DeviceTimeout
import app.timeout2.TimeoutSetting
import kotlinx.coroutines.flow.Flow

/**
 * A device's time-out, read, started, changed and cleared by its mac address, with the members the device
 * time-out use cases call (also named in `timeout`, `timeoutdomain` and `devicetimeout`).
 */
interface DeviceTimeoutRepository {
    suspend fun getTimeout(macAddress: String): Flow<TimeoutSetting>
    fun startTimeout(deviceTimeout: DeviceTimeout): Flow<TimeoutSetting>
    suspend fun modifyTimeout(request: DeviceModifyTimeoutRequestDomainModel): TimeoutSetting
    suspend fun clearTimeout(macAddress: String)
}
