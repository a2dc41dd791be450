/*
 * Holds one classification's device count, quality score and the per-device details grouped under
 * it.
 */
package monitoring.domain

import app.traffic.monitoring.IxriNorUpdate

data class IxriNorClassificationDetailsDomainModel(
    val classification: IxriNorUpdate,
    val deviceCount: Int,
    val qualityScore: Float,
    val devices: Collection<MonitoringCategoryDetailsDeviceDomainModel>
)
