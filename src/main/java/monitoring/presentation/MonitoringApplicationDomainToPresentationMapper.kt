/*
 * Turns an application's domain model into its presentation model, copying the name and quality
 * score unchanged.
 */
package monitoring.presentation

import app.valvador.filter.MonitoringApplicationPresentationModel
import app.mapping4.PresentationMapper
import monitoring.domain.MonitoringCategoryDetailsApplicationDomainModel

class MonitoringApplicationDomainToPresentationMapper(
    private val monitoringApplicationIconUrlDomainToPresentationMapper: MonitoringApplicationIconUrlDomainToPresentationMapper
) : PresentationMapper<MonitoringCategoryDetailsApplicationDomainModel, MonitoringApplicationPresentationModel>() {

    override fun map(input: MonitoringCategoryDetailsApplicationDomainModel): MonitoringApplicationPresentationModel {
        // The icon goes through the icon mapper's toPresentation; that class's map turns NoIcon
        // into the default presentation icon instead of leaving the URL empty.
        return MonitoringApplicationPresentationModel(
            name = input.name,
            qualityScore = input.qualityScore,
            iconUrl = monitoringApplicationIconUrlDomainToPresentationMapper.toPresentation(input.iconUrl)
        )
    }
}
