package app.monitoring.model

import app.monitoring.summary.QualityScore

/** Data model for an application to be displayed in the monitoring UI. */
data class MonitoringApplicationUiModel(
    val classification: ClassificationUiModel,
    val name: String,
    val qualityScore: QualityScore,
    val iconUrl: MonitoringIcon
)
