/*
 * Converts a classification-details domain model into its UI model for the monitoring overview.
 * The classification goes through its own mapper, and each device goes through the
 * category-details mapper's toPresentation.
 */
package monitoring.presentation

import app.valvador.filter.ClassificationDetailsUiModel
import app.mapping4.PresentationMapper
import monitoring.domain.IxriNorClassificationDetailsDomainModel
import networktraffic.monitoring.mapper.IxriNorClassificationDomainToPresentationMapper

class MonitoringOverviewDomainToPresentationMapper(
    private val ixriNorClassificationDomainToPresentationMapper: IxriNorClassificationDomainToPresentationMapper,
    private val monitoringCategoryDetailsDeviceDomainToPresentationMapper: MonitoringCategoryDetailsDomainToPresentationMapper
) : PresentationMapper<
    IxriNorClassificationDetailsDomainModel,
    ClassificationDetailsUiModel
    >() {
    override fun map(
        input: IxriNorClassificationDetailsDomainModel
    ): ClassificationDetailsUiModel = with(input) {
        // deviceCount is copied as given rather than taken from devices.size, so the two can
        // differ if the domain model holds different values.
        ClassificationDetailsUiModel(
            classification = ixriNorClassificationDomainToPresentationMapper.toPresentation(classification),
            deviceCount = deviceCount,
            qualityScore = qualityScore,
            devices = devices.map(monitoringCategoryDetailsDeviceDomainToPresentationMapper::toPresentation)
        )
    }
}
