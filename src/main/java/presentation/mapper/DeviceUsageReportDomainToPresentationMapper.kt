package presentation.mapper

import app.networkusage.MostActiveDevicesPresentationModel
import app.mapping4.PresentationMapper
import networkhealth.MostActiveDevicesDomainModel

class DeviceUsageReportDomainToPresentationMapper(
    private val deviceUsageDomainToPresentationMapper: IspDeviceUsageDomainToPresentationMapper,
    private val networkConsumptionDomainToPresentationMapper: NetworkConsumptionDomainToPresentationMapper,
) : PresentationMapper<Any, MostActiveDevicesPresentationModel>() {

    /**
     * Unlike the ISP details mapper, this one sorts the devices with
     * DeviceNetworkConsumptionComparator after mapping, so the order shown comes from that
     * comparator, not the domain list.
     */
    override fun map(input: Any): MostActiveDevicesPresentationModel =
        (input as MostActiveDevicesDomainModel).run {
            MostActiveDevicesPresentationModel(
                totalNetworkConsumption = networkConsumptionDomainToPresentationMapper.toPresentation(totalNetworkConsumption),
                devicesNetworkConsumptions = input.devicesNetworkConsumptions.map {
                    deviceUsageDomainToPresentationMapper.toPresentation(it)
                }.sortedWith(DeviceNetworkConsumptionComparator())
            )
        }
}
