/*
 * Carries a device's icon value, title and performance quality score for display.
 */
package app.monitoring.model

import app.monitoring.summary.QualityScore

data class NetworkMonitoringDeviceUiModel(
  val icon: Int,
  val title: String,
  val performanceQualityScore: QualityScore
)
