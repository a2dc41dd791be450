/*
 * Describes one device, keyed by MAC address, with its quality score and per-application details.
 */
package monitoring.domain

data class MonitoringCategoryDetailsDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
    val qualityScore: Float,
    val applications: Collection<MonitoringCategoryDetailsApplicationDomainModel>
)
