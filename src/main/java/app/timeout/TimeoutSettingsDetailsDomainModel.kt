/*
 * Detailed timeout settings with employees and devices; the duration is in minutes, not
 * milliseconds.
 */
package app.timeout

data class TimeoutSettingsDetailsDomainModel(
    val employees: Collection<TimeoutSettingsEmployeeDomainModel>,
    val devices: Collection<TimeoutSettingsDeviceDomainModel>,
    val durationInMinutes: Int
)
