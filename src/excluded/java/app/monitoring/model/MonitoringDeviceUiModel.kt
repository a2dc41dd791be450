/*
 * UI model for one monitored device row, holding its applications and whether the row shows
 * expanded.
 */
package app.monitoring.model

import androidx.annotation.DrawableRes
import app.monitoring.summary.QualityScore

data class MonitoringDeviceUiModel(
    val name: String,
    @DrawableRes val imageResource: Int,
    val qualityScore: QualityScore,
    val applications: List<MonitoringApplicationUiModel>,
    val isExpanded: Boolean
)
