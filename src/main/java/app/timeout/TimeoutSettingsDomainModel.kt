/*
 * Timeout settings summary whose defaults are empty collections and zero duration, so it can be
 * built with no arguments.
 */
package app.timeout

data class TimeoutSettingsDomainModel(
    val employees: Collection<EmployeeTimeoutDomainModel> = emptyList(),
    val devices: Collection<DeviceTimeoutDomainModel> = emptyList(),
    val durationInMilliseconds: Long = 0L
)
