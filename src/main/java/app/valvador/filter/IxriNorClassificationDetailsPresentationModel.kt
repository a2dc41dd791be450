/*
 * Presentation data for one classification; deviceCount is stored as given, not computed from
 * devices.
 */
package app.valvador.filter

import app.trafficmonitoring.ClassificationCategory

data class IxriNorClassificationDetailsPresentationModel(
    val classification: ClassificationCategory,
    val deviceCount: Int,
    val qualityScore: Float,
    val devices: Collection<MonitoringDevicePresentationModel>
)
