/*
 * Display data for one application; its icon is either a URL or the default.
 */
package app.valvador.filter

data class MonitoringApplicationPresentationModel(
    val name: String,
    val qualityScore: Float,
    val iconUrl: MonitoringIcon
)
