/*
 * Carries one application's id, name, quality score and an icon that may be absent.
 */
package monitoring.domain

data class MonitoringCategoryDetailsApplicationDomainModel(
    val id: String,
    val name: String,
    val qualityScore: Float,
    val iconUrl: MonitoringIcon
)
