package app.timeout.model2

import app.backoff.DeviceModel
import app.time.backoff.EmployeeTimeoutDataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Used for making local persistence of the timeout details.
 * */
@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.TimeoutSettingsLocalPersistenceModel")
data class TimeoutSettingsLocalPersistenceModel(
    val devices: Collection<DeviceModel>,
    val employees: Collection<EmployeeTimeoutDataModel>,
    val durationInMilliseconds: Long
)
