/*
 * Plain, non-serializable holder that groups devices and employees with a timeout duration in
 * milliseconds.
 */
package app.timeout.model2

import app.backoff.DeviceModel
import app.time.backoff.EmployeeTimeoutDataModel

data class TimeoutSettingsDataModel(
    val devices: Collection<DeviceModel>,
    val employees: Collection<EmployeeTimeoutDataModel>,
    val durationInMilliseconds: Long
)
