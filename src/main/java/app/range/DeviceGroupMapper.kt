/*
 * Builds a category data model by delegating the classification to ClassificationMapper and each
 * device to DeviceMapper. It validates and averages the category's own scores and treats a missing
 * shouldPrioritize as false.
 */
package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorCategoryApiModel
import mapper.DomainMapper
import ixrinor.IxriNorCategoryDataModel

class DeviceGroupMapper(
    private val ixriNorClassificationApiToDataMapper: ClassificationMapper,
    private val ixriNorDeviceApiToDataMapper: DeviceMapper
) : DomainMapper<IxriNorCategoryApiModel, IxriNorCategoryDataModel>() {

    override fun map(input: IxriNorCategoryApiModel): IxriNorCategoryDataModel {
        // Arguments are evaluated in the order written, so an unsupported classification throws
        // before the scores or devices are checked. An error in any single device fails the whole
        // category.
        return IxriNorCategoryDataModel(
            classification = ixriNorClassificationApiToDataMapper.map(input.classification),
            qualityScore = input.usageStatistics.scores
                .takeIf { it.all { score -> score in FloatRangeDefaults.range } }
                ?.average()
                ?.toFloat()
                ?: error("Score values are out of the required 0-5 range: ${input.usageStatistics.scores}"),
            devices = input.devices.map {
                ixriNorDeviceApiToDataMapper.map(it)
            },
            shouldPrioritize = input.shouldPrioritize ?: false
        )
    }
}
