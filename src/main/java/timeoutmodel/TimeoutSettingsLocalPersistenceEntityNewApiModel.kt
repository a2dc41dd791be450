package timeoutmodel

import app.backoff.DeviceModel
import app.time.backoff.EmployeeTimeoutDataModel
import kotlinx.serialization.Serializable

/** The location timeout settings as stored on the device: selected devices and people, duration in milliseconds. */
@Serializable
data class TimeoutSettingsLocalPersistenceEntityNewApiModel(
    val devices: List<DeviceModel>,
    val employees: List<EmployeeTimeoutDataModel>,
    val durationInMilliseconds: Long
)
