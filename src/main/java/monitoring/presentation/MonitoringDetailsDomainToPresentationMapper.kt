/*
 * Builds the presentation model for one category on the monitoring details screen, mapping its
 * classification and each device through injected mappers.
 */
package monitoring.presentation

import app.valvador.filter.MonitoringDetailsCategoryPresentationModel
import app.mapping4.PresentationMapper
import monitoring.MonitoringDetailsCategoryDomainModel
import networktraffic.monitoring.mapper.NetworkTrafficUpdateToCategoryMapper as IxriNorClassificationDomainToPresentationMapper

/**
 * The classification mapper is NetworkTrafficUpdateToCategoryMapper under an import alias, not the
 * class of that alias name in networktraffic.monitoring.mapper.
 */
class MonitoringDetailsDomainToPresentationMapper(
    private val ixriNorClassificationDomainToPresentationMapper: IxriNorClassificationDomainToPresentationMapper,
    private val monitoringDetailsDeviceDomainToPresentationMapper: MonitoringDeviceDomainToPresentationMapper
) : PresentationMapper<MonitoringDetailsCategoryDomainModel, MonitoringDetailsCategoryPresentationModel>() {
    override fun map(input: MonitoringDetailsCategoryDomainModel): MonitoringDetailsCategoryPresentationModel = with(input) {
        // Fields are renamed on the way: numberOfDevices becomes deviceCount and qualityScore
        // becomes categoryConnectionStatus, while shouldPrioritize is copied as is.
        MonitoringDetailsCategoryPresentationModel(
            categoryClassification = ixriNorClassificationDomainToPresentationMapper.toPresentation(classification),
            deviceCount = numberOfDevices,
            categoryConnectionStatus = qualityScore,
            devices = devices.map(monitoringDetailsDeviceDomainToPresentationMapper::toPresentation),
            shouldPrioritize = shouldPrioritize
        )
    }
}
