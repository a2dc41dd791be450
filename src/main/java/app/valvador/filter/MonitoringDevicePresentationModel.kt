/*
 * Display data for one device, with its applications kept as an ordered list.
 */
package app.valvador.filter

data class MonitoringDevicePresentationModel(
    val name: String,
    val iconResourceName: String,
    val qualityScore: Float,
    val applications: List<MonitoringApplicationPresentationModel>
)
