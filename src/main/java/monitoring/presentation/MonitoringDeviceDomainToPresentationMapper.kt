/*
 * Flattens a details device into its category presentation model by copying icon, name and quality
 * score under presentation field names, with no other change; the mapper holds no state.
 */
package monitoring.presentation

import app.valvador.filter.MonitoringCategoryDevicePresentationModel
import app.mapping4.PresentationMapper
import monitoring.MonitoringDetailsDeviceDomainModel

class MonitoringDeviceDomainToPresentationMapper :
    PresentationMapper<MonitoringDetailsDeviceDomainModel, MonitoringCategoryDevicePresentationModel>() {
    override fun map(input: MonitoringDetailsDeviceDomainModel): MonitoringCategoryDevicePresentationModel = with(input) {
        MonitoringCategoryDevicePresentationModel(
            deviceIcon = icon,
            deviceName = name,
            deviceQualityScore = qualityScore
        )
    }
}
