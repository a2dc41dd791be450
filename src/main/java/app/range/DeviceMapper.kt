/*
 * Converts a device API model and sits between DeviceGroupMapper and ApplicationMapper in the
 * mapping chain.
 */
package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorDeviceApiModel
import mapper.DomainMapper
import ixrinor.IxriNorDeviceDataModel

/**
 * The MAC address is copied as is, and each application is mapped through the injected
 * mapper.
 */
class DeviceMapper(
    private val ixriNorApplicationApiToDataMapper: ApplicationMapper
) : DomainMapper<IxriNorDeviceApiModel, IxriNorDeviceDataModel>() {

    override fun map(input: IxriNorDeviceApiModel): IxriNorDeviceDataModel {
        // Applications are mapped before the device's own scores are checked, so a bad application
        // score throws first. Device scores are bounded by FloatRangeLimits.range, and an empty
        // list averages to NaN instead of failing.
        return IxriNorDeviceDataModel(
            macAddress = input.macAddress,
            applications = input.applications.map { ixriNorApplicationApiToDataMapper.map(it) },
            qualityScore = input.usageStatistics.scores
                .takeIf { it.all { score -> score in FloatRangeLimits.range } }
                ?.average()
                ?.toFloat()
                ?: error("Score values are out of the required 0-5 range: ${input.usageStatistics.scores}")
        )
    }
}
