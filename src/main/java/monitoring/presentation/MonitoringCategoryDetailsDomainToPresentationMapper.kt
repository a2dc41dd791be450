/*
 * Maps a device in a category's details to its presentation model. Each of the device's
 * applications is mapped through the application mapper's toPresentation.
 */
package monitoring.presentation

import app.valvador.filter.MonitoringDevicePresentationModel
import app.mapping4.PresentationMapper
import monitoring.domain.MonitoringCategoryDetailsDeviceDomainModel

class MonitoringCategoryDetailsDomainToPresentationMapper(
    private val monitoringCategoryDetailsApplicationDomainToPresentationMapper: MonitoringApplicationDomainToPresentationMapper
) : PresentationMapper<MonitoringCategoryDetailsDeviceDomainModel, MonitoringDevicePresentationModel>() {

    override fun map(input: MonitoringCategoryDetailsDeviceDomainModel): MonitoringDevicePresentationModel {
        // Name, icon resource name and quality score pass through unchanged, and applications stay
        // in the source's iteration order.
        return MonitoringDevicePresentationModel(
            name = input.name,
            iconResourceName = input.iconResourceName,
            qualityScore = input.qualityScore,
            applications = input.applications.map(monitoringCategoryDetailsApplicationDomainToPresentationMapper::toPresentation)
        )
    }
}
