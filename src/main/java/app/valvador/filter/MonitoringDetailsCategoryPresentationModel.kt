/*
 * Display state for one category and its devices; isPrioritizationError defaults to false, so
 * callers that report no prioritization failure can omit it.
 */
package app.valvador.filter

import app.trafficmonitoring.ClassificationCategory

data class MonitoringDetailsCategoryPresentationModel(
    val categoryClassification: ClassificationCategory,
    val deviceCount: Int,
    val categoryConnectionStatus: Float,
    val devices: Collection<MonitoringCategoryDevicePresentationModel>,
    val shouldPrioritize: Boolean,
    val isPrioritizationError: Boolean = false
)
