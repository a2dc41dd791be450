/*
 * Display data for one device within a category: its icon, name and score.
 */
package app.valvador.filter

data class MonitoringCategoryDevicePresentationModel(
    val deviceIcon: String,
    val deviceName: String,
    val deviceQualityScore: Float
)
