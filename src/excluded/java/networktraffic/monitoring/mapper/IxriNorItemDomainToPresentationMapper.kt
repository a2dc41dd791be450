/*
 * Builds the presentation model for one traffic classification summary. The classification goes
 * through the injected update-to-category mapper, while device count and quality score are copied
 * over.
 */
package networktraffic.monitoring.mapper

import app.mapping4.PresentationMapper
import app.trafficmonitoring.ClassificationSummaryPresentationModel
import app.traffic.monitoring.NetworkTrafficClassificationSummary

class IxriNorItemDomainToPresentationMapper(
    private val ixriNorClassificationDomainToPresentationMapper: NetworkTrafficUpdateToCategoryMapper
) : PresentationMapper.Nonconfigurable<NetworkTrafficClassificationSummary, ClassificationSummaryPresentationModel>() {
    /**
     * Only the classification is converted. For example, ClassificationTypeB maps to
     * GamingCategory through that mapper's table.
     */
    override fun map(input: NetworkTrafficClassificationSummary): ClassificationSummaryPresentationModel =
        ClassificationSummaryPresentationModel(
            category = ixriNorClassificationDomainToPresentationMapper.toPresentation(input.classification),
            deviceCount = input.deviceCount,
            qualityScore = input.qualityScore
        )
}
