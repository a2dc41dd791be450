package app.range

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorDeviceApiModel
import mapper.DomainMapper as DependencyProvider
import ixrinor.IxriNorDeviceDataModel

/**
 * The device id is taken from the MAC address, and each application is mapped through the injected
 * mapper.
 */
class DeviceMapper(
    private val ixriNorApplicationApiToDataMapper: ApplicationMapper
) : DependencyProvider<IxriNorDeviceApiModel, IxriNorDeviceDataModel>() {

    override fun map(input: IxriNorDeviceApiModel): IxriNorDeviceDataModel {
        return IxriNorDeviceDataModel(
            id = input.macAddress,
            applications = input.applications.map { ixriNorApplicationApiToDataMapper.map(it) },
            qualityScore = input.qualityScore.scores
                .takeIf { it.all { score -> score in deviceQualityScoreRange } }
                ?.average()
                ?.toFloat()
                ?: error("Score values are out of the required 0-5 range: ${input.qualityScore.scores}")
        )
    }
}
